/*
 * Lists the week days from DateTimeManager as selectable rows and highlights those in a
 * selected-day set. Rows do not toggle themselves. A click only reports the day and its inverted
 * state to the callback. The highlight changes once the owner pushes a new set through
 * setSelectedDays, which refreshes every row.
 */
package fr.ixsator.product.presentation.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.domain.infrastructure.date.DateTimeManager;
import fr.ixsator.product.presentation.view.callback.DayOfWeekSelectionCallback;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DaysAdapter extends RecyclerView.Adapter<DaysAdapter.ViewHolder> {

  private final DateTimeManager dateTimeManager;
  
  private final List<Integer>          days;
  private final DayOfWeekSelectionCallback selectionCallback;
  /**
   * Holds either the caller's own set or a fresh empty one. setSelectedDays refills it in place
   * and never replaces it.
   */
  private final Set<Integer>               selectedDays;

  public DaysAdapter(DateTimeManager dateTimeManager, DayOfWeekSelectionCallback selectionCallback, Set<Integer> selectedDays) {
    
    this.dateTimeManager = dateTimeManager;
    this.days = this.dateTimeManager.getWeekDays();

    this.selectionCallback = selectionCallback;

    if (selectedDays != null)
      this.selectedDays = selectedDays;
    else
      this.selectedDays = new HashSet<>();
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

    View lineView = LayoutInflater.from(parent.getContext()).inflate(R.layout.day_of_week_item, parent, false);

    return new ViewHolder(lineView);
  }

  @Override
  public void onBindViewHolder(DaysAdapter.ViewHolder viewHolder, int position) {

    int dayOfWeek = this.days.get(position);
    boolean selected = this.selectedDays.contains(dayOfWeek);

    viewHolder.bind(dayOfWeek, selected);
  }

  /**
   * The argument is copied before clearing because it may be the very same set object, and
   * clearing first would leave nothing to add back. A null argument throws from the HashSet
   * constructor.
   */
  public void setSelectedDays(Set<Integer> selectedDays) {

    Set<Integer> newSelectedDays = new HashSet<>(selectedDays);
    this.selectedDays.clear();
    this.selectedDays.addAll(newSelectedDays);

    this.notifyDataSetChanged();
  }

  @Override
  public int getItemCount() {
    return days.size();
  }
  
  public final class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    
    @BindView(R.id.day_of_week_item__text)
    TextView dayTextView;
    @BindView(R.id.day_of_week_item__container)
    LinearLayout dayContainer;
    
    private int dayOfWeek;
    private boolean selected;
    
    public ViewHolder(View itemView) {
      
      super(itemView);
      
      ButterKnife.bind(this, itemView);
      
      itemView.setOnClickListener(this);
    }
    
    /**
     * Setting selected on the container drives its selected-state styling. A selected row then
     * asks for a relayout, and an unselected one drops focus.
     */
    private void updateSelection(boolean selected) {
      
      this.dayContainer.setSelected(selected);
      
      if (selected)
        this.dayContainer.requestLayout();
      else
        this.dayContainer.clearFocus();
    }
    
    public void bind(int dayOfWeek, boolean selected) {
      
      this.dayOfWeek = dayOfWeek;
      // Kept so that onClick can report the opposite of what is shown.
      this.selected = selected;
      
      String dayLabel = dateTimeManager.formatShortWeekDay(dayOfWeek);
      
      dayTextView.setText(dayLabel);
      
      updateSelection(selected);
    }
    
    @Override
    public void onClick(View v) {
      // The holder's fields are not changed here, so a second click before a rebind reports the
      // same toggle again.
      selectionCallback.onDayOfWeekToggled(dayOfWeek, !selected);
    }
  }
}
