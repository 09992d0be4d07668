/*
 * Shows a schedule list whose first row is an interval summary and whose later rows are schedules,
 * all kept in one Object list. Index 0 holds an Integer string resource and every later index
 * holds a SchedulerModel. Because of that header row, schedule indexes in bus events and in
 * removeAt and updateItem are one less than adapter positions. User actions leave the adapter only
 * as events posted on AppBus. An edit-mode flag swaps each schedule row's switch for arrow and
 * delete controls, and a static lock blocks further toggles once one has been posted.
 */
package com.valrarel.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.valrarel.R;
import com.valrarel.databinding.ItemIntervalInSchedulesBinding;
import com.valrarel.databinding.ValrarelSchedulerListRowBinding;
import com.valrarel.datamanagment.Me;
import com.valrarel.enums.ValrarelMode;
import com.valrarel.models.SchedulerModel;
import com.valrarel.otto.AppBus;
import com.valrarel.otto.events.IntervalItemClickedEvent;
import com.valrarel.otto.events.SchedSelectedActionEvent;
import com.valrarel.otto.events.SchedSelectedEvent;
import com.valrarel.themes.ValrarelTheme;
import com.valrarel.utilities.CalendarUtils;
import com.valrarel.utilities.HelperUtils;
import com.valrarel.views.SchedulerStateView;

import java.util.ArrayList;
import java.util.List;

public class ComplexValrarelSchedsAndIntervalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Static, so every instance of this adapter shares one lock. lockView(false) is the only way
     * to clear it.
     */
    private static boolean isLocked;
    private final int SCHEDULE = 0;
    private final int INTERVAL = 1;
    private ValrarelTheme mAppTheme = ValrarelTheme.instance;
    private List<Object> list;
    private boolean isInEditMode;

    /**
     * The interval value goes first so it lands at position 0. It stays an Integer because
     * configureIntervalViewHolder passes it to setText as a resource id.
     */
    public ComplexValrarelSchedsAndIntervalAdapter(List<SchedulerModel> schedsList, int intervalString) {
        this.list = new ArrayList<>();
        this.list.add(intervalString);
        this.list.addAll(schedsList);
    }

    public static boolean isViewLocked() {
        return isLocked;
    }

    public static void lockView(boolean locked) {
        isLocked = locked;
    }

    /**
     * With three schedules, position 0 is INTERVAL and positions 1 to 3 are SCHEDULE.
     */
    @Override
    public int getItemViewType(int position) {
        if (position > 0) return SCHEDULE;
        else return INTERVAL;
    }


    private void configureIntervalViewHolder(IntervalHolder holder,
                                             final int position) {
        holder.binding.rlItemInterval.setBackgroundResource(mAppTheme.getBottomTopBackgroundDrawableRes());
        holder.binding.llItemInterval.setBackgroundColor(mAppTheme.getAppMainBgColor());
        holder.binding.tvItemIntervalTitle.setTextColor(mAppTheme.getMainTextColor());
        holder.binding.tvState.setText((Integer) list.get(position));
        // The divider shows only when at least one schedule follows. That is why addItem and
        // removeAt rebind row 0 when the list size moves between one and two.
        holder.binding.vBottomLine.setVisibility(list.size() > 1 ? View.VISIBLE : View.INVISIBLE);
    }

    private void configureSchedsViewHolder(final MyValrarelSchedsHolder holder,
                                           final int position) {
        final SchedulerModel model = (SchedulerModel) list.get(position);
        holder.binding.sbSchedState.setTag(position);


        if (isInEditMode) {
            holder.binding.ivArrow.setVisibility(View.VISIBLE);
            holder.binding.ivSchedDelete.setVisibility(View.VISIBLE);
            holder.binding.sbSchedState.setVisibility(View.GONE);
        } else {
            holder.binding.ivArrow.setVisibility(View.GONE);
            holder.binding.ivSchedDelete.setVisibility(View.GONE);
            holder.binding.sbSchedState.setVisibility(View.VISIBLE);
            // Clearing the old listener before setChecked keeps the restored state from firing a
            // listener left over from a previous binding and posting a spurious event.
            holder.binding.sbSchedState.setOnCheckedChangeListener(null);
            holder.binding.sbSchedState.setChecked(model.isSchedOn);
        }
        String timeS = "";
        // ON and DURATION rows show the wakeup time and the mode icon. OFF rows show the sleep
        // time and hide the mode icon.
        switch (SchedulerStateView.SchedulerState.getByName(model.schedule_type)) {
            case ON:
                timeS = CalendarUtils.getTimeBySystemFormat(model.wakeupTime);
                holder.binding.tvSchedDuration.setText(holder.binding.tvSchedDuration.getContext().getString(R.string.always_ON));
                setValrarelModeUi(true, model.boxMode, holder);
                break;
            case OFF:
                timeS = CalendarUtils.getTimeBySystemFormat(model.sleepTime);
                holder.binding.tvSchedDuration.setText(holder.binding.tvSchedDuration.getContext().getString(R.string.always_OFF).toUpperCase());
                setValrarelModeUi(false, model.boxMode, holder);
                break;
            case DURATION:
                timeS = CalendarUtils.getTimeBySystemFormat(model.wakeupTime);
                holder.binding.tvSchedDuration.setText(CalendarUtils.toDurationString(model.schedDuration));
                setValrarelModeUi(true, model.boxMode, holder);
                break;
        }
        if (CalendarUtils.is24HourFormat) {
            holder.binding.tvSchedAmpm.setVisibility(View.GONE);
            holder.binding.tvSchedTime.setText(timeS);
        } else {
            // In 12-hour mode the formatted time must contain a space separating the time from its
            // marker. For example, "7:30 PM" splits into "7:30" and "PM".
            String[] timeArr = timeS.split(" ");
            holder.binding.tvSchedAmpm.setVisibility(View.VISIBLE);
            holder.binding.tvSchedAmpm.setText(timeArr[1]);
            holder.binding.tvSchedTime.setText(timeArr[0]);
        }


        // The counter stops the separator after the last day. For example, three repeats give two
        // bullets between three day names.
        int remainingRepeats = model.schedRepeats.size() - 1;
        StringBuilder sb = new StringBuilder();
        for (Integer repeat : model.schedRepeats) {
            sb.append(HelperUtils.dayToString(repeat));
            if (remainingRepeats > 0) {
                sb.append(" \u2022 ");
                remainingRepeats--;
            }
        }


        // An empty set reads as once only and all seven days as everyday, so the joined string is
        // used only for one to six days.
        if (model.schedRepeats.isEmpty()) {
            holder.binding.tvSchedRepeats.setText(R.string.once_only);
        } else if (model.schedRepeats.size() == 7) {
            holder.binding.tvSchedRepeats.setText(R.string.everyday);
        } else {
            holder.binding.tvSchedRepeats.setText(sb.toString());
        }

        if (model.isShuffle()) {
            holder.binding.ivShuffle.setVisibility(View.VISIBLE);
        } else {
            holder.binding.ivShuffle.setVisibility(View.GONE);
        }

        if (model.isInterval())
            holder.binding.ivInterval.setVisibility(View.VISIBLE);
        else
            holder.binding.ivInterval.setVisibility(View.GONE);

        holder.binding.sbSchedState
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // While a toggle is pending, the switch is flipped back with its listener
                        // detached, so the revert does not re-enter this method, and then the
                        // listener is reattached.
                        if (isViewLocked()) {
                            holder.binding.sbSchedState.setOnCheckedChangeListener(null);
                            holder.binding.sbSchedState.setChecked(!isChecked);
                            holder.binding.sbSchedState.setOnCheckedChangeListener(this);
                        } else {
                            // Locking before posting stops a toggle on any row from being sent
                            // until the lock is released. The model is changed in place, and the
                            // event carries position - 1, the schedule index captured at bind
                            // time.
                            lockView(true);
                            model.isSchedOn = isChecked;
                            AppBus.getBus()
                                    .post(new SchedSelectedActionEvent(position - 1, model));
                        }
                    }
                });
    }

    private void setValrarelModeUi(boolean show, ValrarelMode mode, MyValrarelSchedsHolder holder) {
        if (show) {
            holder.binding.ivMode.setVisibility(View.VISIBLE);
            if (mode.isDiffuser()) {
                holder.binding.ivMode.setImageResource(R.drawable.ic_mode_diffuser);
            } else {
                holder.binding.ivMode.setImageResource(R.drawable.ic_mode_light_fog);
            }
        } else {
            holder.binding.ivMode.setVisibility(View.GONE);
        }

    }

    /**
     * When this is the first schedule, the size becomes 2, so row 0 is also rebound to show its
     * divider.
     */
    public void addItem(SchedulerModel model) {
        list.add(model);

        notifyItemInserted(list.size() - 1);
        notifyItemRangeChanged(list.size() - 1, list.size());
        if (list.size() == 2) notifyItemChanged(0);
    }

    public void clearItems() {
        // The interval entry at index 0 is kept and every schedule is dropped.
        Object item = list.get(0);
        list.clear();
        list.add(item);
        notifyDataSetChanged();
    }

    public void disableEditMode() {
        if (isInEditMode) {
            isInEditMode = false;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public boolean isEmpty() {
        return list == null || getItemCount() == 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == SCHEDULE) {//schedule holder
            configureSchedsViewHolder((MyValrarelSchedsHolder) holder, position);
        } else {//interval holder
            configureIntervalViewHolder((IntervalHolder) holder, position);
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        if (viewType == SCHEDULE) {
            ValrarelSchedulerListRowBinding vb = ValrarelSchedulerListRowBinding.inflate(inflater, parent, false);
            vh = new MyValrarelSchedsHolder(vb);
        } else {
            ItemIntervalInSchedulesBinding vb = ItemIntervalInSchedulesBinding.inflate(inflater, parent, false);
            vh = new IntervalHolder(vb);
        }
        return vh;
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // Detaching the listener on recycle stops an old listener, which holds the previous model
        // and position, from firing while the view is idle or rebound.
        if (holder.getItemViewType() == SCHEDULE) {
            ((MyValrarelSchedsHolder) holder).binding.sbSchedState
                    .setOnCheckedChangeListener(null);
        }
    }

    public void removeAt(int position) {
        // Takes a schedule index, so removeAt(0) removes adapter row 1. If only the interval row
        // is left afterwards, row 0 is rebound to hide its divider.
        list.remove(position + 1);
        notifyItemRemoved(position + 1);
        notifyItemRangeChanged(position + 1, list.size());
        if (list.size() == 1) notifyItemChanged(0);
    }

    public void updateEditMode(boolean value) {
        isInEditMode = value;
        notifyDataSetChanged();
    }

    public void updateIntervalMode() {
        // Row 0 is cast to Integer when it binds, so this value must be a string resource id.
        list.set(0, Me.getMe().getCurrentValrarelIntervalString());
        notifyItemChanged(0);
    }

    public void updateItem(int pos, SchedulerModel model) {
        // pos is a schedule index, shifted by one past the interval row.
        list.set(pos + 1, model);
        notifyDataSetChanged();
    }

    public void updateSchedsList(List<SchedulerModel> sList) {
        Object item = list.get(0);
        list.clear();
        list.add(item);
        list.addAll(sList);
        notifyDataSetChanged();
    }

    public void updateEditMode() {
        isInEditMode = !isInEditMode;
        notifyDataSetChanged();
    }

    public class MyValrarelSchedsHolder extends RecyclerView.ViewHolder {
        private ValrarelSchedulerListRowBinding binding;

        public MyValrarelSchedsHolder(ValrarelSchedulerListRowBinding binder) {
            super(binder.getRoot());
            binding = binder;
            binder.ivSchedDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A row being removed or not yet laid out has no adapter position, and this
                    // guard stops it from indexing list with it. Delete is reported only in edit
                    // mode, with an extra true flag that the toggle path does not pass.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    if (isInEditMode)
                        AppBus.getBus()
                                .post(new SchedSelectedActionEvent(getAdapterPosition() - 1,
                                        (SchedulerModel) list.get(getAdapterPosition()), true));
                }
            });


            // Tapping a row reports a selection only in edit mode. Outside edit mode the tap does
            // nothing.
            itemView.setOnClickListener(v -> {
                if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                if (isInEditMode)
                    AppBus.getBus()
                            .post(new SchedSelectedEvent(getAdapterPosition() - 1,
                                    (SchedulerModel) list.get(getAdapterPosition())));
            });
        }
    }

    class IntervalHolder extends RecyclerView.ViewHolder {
        private ItemIntervalInSchedulesBinding binding;

        public IntervalHolder(ItemIntervalInSchedulesBinding binder) {
            super(binder.getRoot());
            binding = binder;
            // The interval row posts its click in every mode, unlike schedule rows.
            itemView.setOnClickListener(view -> AppBus.getBus().post(new IntervalItemClickedEvent()));
        }
    }
}
