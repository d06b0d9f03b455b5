/*
 * Screen that lists credits in a vertical RecyclerView under a toolbar whose home button behaves
 * like back. Its layout is set and bound after BaseActivity's onCreate has already injected the
 * base fields.
 */
package fr.ixsator.product.presentation.view.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.presentation.view.adapter.AdapterFactory;
import fr.ixsator.product.presentation.view.adapter.CreditListAdapter;

import javax.inject.Inject;

public class CreditsActivity extends BaseActivity {

    @BindView(R.id.activity__search_toolbar) Toolbar toolbar;
    @BindView(R.id.activity__credits__credit_list) RecyclerView creditList;

    @Inject AdapterFactory adapterFactory;

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout has to be set before binding, because the required views are looked up in it.
        setContentView(R.layout.activity__credits);
        bindViews();

        setUpToolbar(toolbar);

        setUpCreditList();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean isHandled = false;
        // The home button goes through onBackPressed, which pops fragments before it closes the
        // activity.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            isHandled = true;
        } else {
            isHandled = super.onOptionsItemSelected(item);
        }
        return isHandled;
    }

    private void bindViews() {
        ButterKnife.bind(this);
        // Injection runs again after binding, with this activity as the target. adapterFactory
        // must be set before setUpCreditList uses it.
        activityComponent.inject(this);
    }

    private void setUpCreditList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        creditList.setLayoutManager(layoutManager);
        // The item size is not fixed, so the list re-measures itself when its content changes.
        creditList.setHasFixedSize(false);

        CreditListAdapter creditListAdapter = adapterFactory.createCreditListAdapter();
        creditList.setAdapter(creditListAdapter);
    }
}
