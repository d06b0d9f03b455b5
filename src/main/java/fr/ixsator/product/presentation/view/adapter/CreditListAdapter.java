/*
 * Builds a fixed credits list from a string-array resource and shows it in a RecyclerView as
 * grouped rows. The constructor parses each entry once into editor and developer items, then
 * flattens them into one list with each group behind a header. getItemViewType marks headers 0 and
 * items 1, onCreateViewHolder inflates the layout matching that number, and each holder's bind
 * casts the model back to its own type. The view-type mapping and the casts must therefore stay in
 * step.
 */
package fr.ixsator.product.presentation.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.common.collect.Lists;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.presentation.model.CreditHeaderViewModel;
import fr.ixsator.product.presentation.model.CreditItemViewModel;
import fr.ixsator.product.presentation.model.CreditViewModel;
import fr.ixsator.product.presentation.model.type.CreditGroupType;

import java.util.List;

public class CreditListAdapter extends RecyclerView.Adapter<CreditListAdapter.CreditViewHolder> {

  private final Context           context;
  /**
   * Built once in the constructor and never changed, so getItemCount and the positions stay fixed.
   */
  private final List<CreditViewModel> credits;
  
  public CreditListAdapter(Context context) {
    
    this.context = context;
    this.credits = loadCredits();
  }
  
  /**
   * Needs context to be set first, which is why the constructor assigns it before calling this.
   */
  private List<CreditViewModel> loadCredits() {
    
    List<CreditViewModel> credits = Lists.newArrayList();
    List<CreditViewModel> editors = Lists.newArrayList();
    List<CreditViewModel> developers = Lists.newArrayList();
    
    String[] creditItems = context.getResources().getStringArray(R.array.generated__credit_items);
    
    for (String creditItem : creditItems) {
      
      // Each entry is split on ';', and fields 1 to 4 give the group, name, location and drawable
      // name; an entry with fewer than five fields throws ArrayIndexOutOfBoundsException.
      String[] credit = creditItem.split(";");
      
      CreditGroupType groupType = CreditGroupType.fromConfig(credit[1]);
      String name = credit[2];
      String location = credit[3];
      // getIdentifier yields 0 when no drawable has that name.
      int logo = context.getResources().getIdentifier(credit[4], "drawable", context.getPackageName());
      
      // Every group other than EDITOR lands in the developer list.
      if (groupType.equals(CreditGroupType.EDITOR))
        editors.add(new CreditItemViewModel(name, location, groupType, logo));
      else
        developers.add(new CreditItemViewModel(name, location, groupType, logo));
    }
    
    // A header is added only for a non-empty group. For example, two editors and one developer
    // give five rows: header, editor, editor, header, developer.
    if (!editors.isEmpty()) {
      credits.add(new CreditHeaderViewModel(context.getString(R.string.credits_activity__edited_by)));
      credits.addAll(editors);
    }
    if (!developers.isEmpty()) {
      credits.add(new CreditHeaderViewModel(context.getString(R.string.credits_activity__developed_by)));
      credits.addAll(developers);
    }
    
    return credits;
  }

  @Override
  public CreditViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    
    CreditViewHolder viewHolder;
    View button;
    
    // 0 matches the header type returned by getItemViewType; any other value gets the item layout.
    if (viewType == 0) {
      button = LayoutInflater.from(parent.getContext()).inflate(R.layout.credit_header_item, parent, false);
      viewHolder = new CreditHeaderViewHolder(button);
    }
    else {
      button = LayoutInflater.from(parent.getContext()).inflate(R.layout.credit_item_item, parent, false);
      viewHolder = new CreditItemViewHolder(button);
    }
    
    return viewHolder;
  }

  @Override
  public void onBindViewHolder(CreditViewHolder creditHolder, int position) {
    
    creditHolder.bind(credits.get(position));
  }

  @Override
  public int getItemCount() {
    return credits.size();
  }
  
  @Override
  public int getItemViewType(int position) {
    
    return (credits.get(position) instanceof CreditHeaderViewModel) ? 0 : 1;
  }
  
  final class CreditHeaderViewHolder extends CreditViewHolder {
    
    @BindView(R.id.credit_header_item__header_text)
    TextView headerText;
    
    public CreditHeaderViewHolder(View headerView) {
      super(headerView);
    }

    @Override
    public void bind(CreditViewModel credit) {
      
      // The cast holds because headers always get view type 0 and therefore this holder.
      CreditHeaderViewModel creditHead = (CreditHeaderViewModel) credit;
      
      headerText.setText(creditHead.getHeaderTitle());
    }
  }
  
  final class CreditItemViewHolder extends CreditViewHolder {
    
    @BindView(R.id.credit_item__name)
    TextView  name;
    @BindView(R.id.credit_item__location)
    TextView  location;
    @BindView(R.id.credit_item__logo)
    ImageView logo;
    
    public CreditItemViewHolder(View itemView) {
      super(itemView);
    }
    
    @Override
    public void bind(CreditViewModel credit) {
      
      CreditItemViewModel creditItem = (CreditItemViewModel) credit;
      
      this.name.setText(creditItem.getName());
      this.location.setText(creditItem.getLocation());
      this.logo.setImageResource(creditItem.getLogo());
    }
  }
  
  abstract class CreditViewHolder extends RecyclerView.ViewHolder {

    public CreditViewHolder(View itemView) {
      super(itemView);
      
      // Binding here, in the shared base constructor, fills the @BindView fields of whichever
      // subclass is built, before bind is ever called.
      ButterKnife.bind(this, itemView);
    }
    
    public abstract void bind(CreditViewModel credit);
  }
}
