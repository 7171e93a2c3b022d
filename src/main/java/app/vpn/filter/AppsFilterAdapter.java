/*
 * Binds a list of AppFilterItem objects to RecyclerView rows, inflating one row layout per holder
 * and filling its icon, name and toggle on each bind. The adapter keeps the caller's list itself,
 * not a copy, and each toggle writes straight into its item. The list's owner therefore sees the
 * user's choices without any callback, but must notify the adapter itself after changing the list.
 */
package app.vpn.filter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peltatec.henvpn.R;

import java.util.ArrayList;

/**
 * One row per app: its icon, its name and a toggle bound to {@code allowed}.
 */
public class AppsFilterAdapter extends RecyclerView.Adapter<AppsFilterAdapter.ViewHolder> {
    private final ArrayList<AppFilterItem> apps;
    private final LayoutInflater inflater;

    public AppsFilterAdapter(ArrayList<AppFilterItem> apps, Context context) {
        this.apps = apps;
        this.inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attach set to false gives the row layout params from the parent,
        // while RecyclerView does the attaching itself.
        return new ViewHolder(inflater.inflate(R.layout.apps_filter_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AppFilterItem app = apps.get(position);
        holder.icon.setImageDrawable(app.icon);
        holder.name.setText(app.appName);
        // The listener is dropped first, so setting the recycled toggle changes no other item.
        holder.allowed.setOnCheckedChangeListener(null);
        holder.allowed.setChecked(app.allowed);
        // A new listener is made on every bind and captures this position's item, so a click
        // updates the item now shown rather than the one the holder was first bound to.
        holder.allowed.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                app.allowed = checked;
            }
        });
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    /**
     * Looks the three views up once per inflated row, so later binds need no findViewById calls.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;
        final Switch allowed;

        ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_app_icon);
            name = itemView.findViewById(R.id.tv_app_name);
            allowed = itemView.findViewById(R.id.switch_app_allowed);
        }
    }
}
