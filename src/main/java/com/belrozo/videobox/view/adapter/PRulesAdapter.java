/*
 * Feeds a RecyclerView one TextView row per rule of a PRules, reading each rule's text and met
 * flag by position at bind time. The adapter keeps no copy of the rules, so after updateRulesItem
 * changes the flags the rows must be rebound. updateRules swaps in a new rule set and redraws
 * every row.
 */
package com.belrozo.videobox.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.videobox.confapp.meeting.PRules;

import us.zoom.videomeetings.R;

/**
 * One row per passcode rule, its text coloured as met or unmet.
 */
public class PRulesAdapter extends RecyclerView.Adapter<PRulesAdapter.RuleHolder> {
    private final Context context;
    private PRules rules;

    public PRulesAdapter(Context context, PRules rules) {
        this.context = context;
        this.rules = rules;
    }

    public void updateRules(PRules rules) {
        this.rules = rules;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RuleHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row layout's root must be a TextView, because the inflated view is cast directly.
        return new RuleHolder((TextView) LayoutInflater.from(context).inflate(R.layout.zm_passcode_rule_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RuleHolder holder, int position) {
        PRules.RuleItem item = rules.getRuleItem(position);
        holder.text.setText(item.getText());
        // The colour is picked from the met flag on every bind, so a recycled row never keeps a
        // stale colour.
        holder.text.setTextColor(context.getResources().getColor(item.isMet() ? R.color.zm_passcode_rule_met : R.color.zm_passcode_rule_unmet));
    }

    @Override
    public int getItemCount() {
        return rules.getRuleListSize();
    }

    static class RuleHolder extends RecyclerView.ViewHolder {
        final TextView text;

        RuleHolder(TextView text) {
            super(text);
            this.text = text;
        }
    }
}
