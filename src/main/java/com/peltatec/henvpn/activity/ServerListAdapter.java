/*
 * Feeds a RecyclerView from one mixed list in which banner AdView objects, NativeAd objects and
 * server entries sit side by side. getItemViewType sorts each position into an ad row or a server
 * row, onCreateViewHolder inflates the matching layout, and onBindViewHolder either attaches the
 * ad view or fills in the server's country, flag, status icon, load percentage and highlight.
 * Callers fill the list through setServers or setItems, which replace it, and addNativeAds, which
 * appends; every change redraws all rows via notifyDataSetChanged. The current selection is read
 * from static fields on Dark_uiActivity during each bind.
 */
package com.peltatec.henvpn.activity;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.IntCallback;
import com.peltatec.henvpn.R;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.ArrayList;
import java.util.List;

public class ServerListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Row type codes returned by getItemViewType and matched in onCreateViewHolder; only their
     * being distinct matters.
     */
    private static final int VIEW_TYPE_AD = 0;
    private static final int VIEW_TYPE_SERVER = 1;

    /**
     * Handed to each server row's setOnItemClick together with the row position during binding.
     */
    private IntCallback listener;
    /**
     * Public and mutable: entries may be AdView, NativeAd or ServerItem, and an object of any
     * other type is treated as a server row and fails its cast on bind. Code that edits this list
     * directly must call a notify method itself.
     */
    public ArrayList<Object> items = new ArrayList<>();

    public ServerListAdapter() {

    }

    /**
     * Appends the ads after whatever is already listed without clearing, so calling it after
     * setServers puts them at the end and calling it twice lists them twice.
     */
    public void addNativeAds(List<NativeAd> nativeAds) {
        this.items.addAll(nativeAds);
        notifyDataSetChanged();
    }

    /**
     * Replaces the whole list, dropping any ads added before, so ads must be added again after
     * each call.
     */
    public void setServers(List<ServerActivity.ServerItem> servers) {
        this.items.clear();
        this.items.addAll(servers);
        notifyDataSetChanged();
    }

    /**
     * Copies the given entries into the adapter's own list rather than keeping the caller's list,
     * so later edits to the argument do not show up here.
     */
    public void setItems(ArrayList<Object> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void setListener(IntCallback listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // An AdView or NativeAd item gives the ad row type. Every other object is bound as a
        // server row and cast to ServerActivity.ServerItem.
        if (items.get(position) instanceof AdView || items.get(position) instanceof NativeAd) {
            return VIEW_TYPE_AD;
        }

        return VIEW_TYPE_SERVER;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_AD) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.banner_ad_container, parent, false);

            return new NativeAdViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.server_list_item, parent, false);

            return new ServerViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Position taken from the holder; the server branch reads its item and click position from
        // this, while the ad branch uses the position argument.
        final int adapterPosition = holder.getAdapterPosition();
        if (getItemViewType(position) == VIEW_TYPE_AD) {
            NativeAdViewHolder adHolder = (NativeAdViewHolder) holder;
            ViewGroup adCardView = (ViewGroup) adHolder.itemView;

            // The AdViewHolder recycled by the RecyclerView may be a different
            // instance than the one used previously for this position. Clear the
            // AdViewHolder of any subviews in case it has a different
            // AdView associated with it, and make sure the AdView for this position doesn't
            // already have a parent of a different recycled AdViewHolder.
            if (adCardView.getChildCount() > 0) {
                adCardView.removeAllViews();
            }
            // A native ad is drawn by a TemplateView of its own, set on the holder before binding.
            if (items.get(position) instanceof NativeAd) {
                adHolder.templateView = new TemplateView(adCardView.getContext());
                adCardView.addView(adHolder.templateView);
                adHolder.bindNativeAd((NativeAd) items.get(position));
                return;
            }
            AdView adView = (AdView) items.get(position);
            // A View can have only one parent, and addView throws if the AdView is still attached
            // to a holder it was shown in before, so it is detached first.
            if (adView.getParent() != null) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
            // Add the AdView to the ad view.
            adCardView.addView(adView);
        } else {
            ServerActivity.ServerItem item = (ServerActivity.ServerItem) items.get(adapterPosition);
            ServerViewHolder serverHolder = (ServerViewHolder) holder;
            serverHolder.setOnItemClick(adapterPosition, listener);

            // Highlights the row whose IP and file id both match the ones saved on
            // Dark_uiActivity; savedIp and fileId must be non-null since equals is called on them.
            // Resetting to transparent in the else branch matters because holders are reused for
            // other rows.
            if (Dark_uiActivity.savedIp.equals(item.getIp()) && Dark_uiActivity.fileId.equals(item.getFileId())) {
                serverHolder.itemLayout.setBackgroundColor(Color.CYAN);
            } else {
                serverHolder.itemLayout.setBackgroundColor(Color.TRANSPARENT);
            }

            serverHolder.countryText.setText(item.getCountry());

            // Only the exact string "false" shows the signal image; any other status, such as
            // "true" or an empty string, hides it.
            if (item.getStatus().equals("false")) {
                serverHolder.signalImage.setVisibility(View.VISIBLE);
            } else {
                serverHolder.signalImage.setVisibility(View.GONE);
            }

            // A null or empty load leaves the load text and its color untouched.
            if (item.getLoad() == null || item.getLoad().isEmpty()){
            } else {
                serverHolder.vipText.setText(item.getLoad()+"%");
                // Example: load "72" shows "72%" in magenta; "90" is red; "abc" fails to parse,
                // falls back to 0 and shows "abc%" in gray; "40" or a negative value is dark gray.
                int vipTextValue = 0;

                try {
                    vipTextValue = Integer.parseInt(item.getLoad());
                } catch (Exception e){
                    vipTextValue = 0;
                }

                if (vipTextValue >= 85) {
                    serverHolder.vipText.setTextColor(Color.RED);
                } else if (vipTextValue > 60 && vipTextValue < 85) {
                    serverHolder.vipText.setTextColor(Color.MAGENTA);
                } else if (vipTextValue == 0) {
                    serverHolder.vipText.setTextColor(Color.GRAY);
                } else {
                    serverHolder.vipText.setTextColor(Color.DKGRAY);
                }
            }

            // Maps a lowercase country key, compared exactly and case-sensitively, to its flag
            // drawable; a null flag would throw here, since switching on a String calls hashCode
            // on it.
            switch (item.getFlag()) {
                case "singapore":
                    serverHolder.flagImage.setImageResource(R.drawable.sg);
                    break;

                case "unitedkingdom":
                    serverHolder.flagImage.setImageResource(R.drawable.gb);
                    break;

                case "unitedstates":
                    serverHolder.flagImage.setImageResource(R.drawable.us);
                    break;

                case "brazil":
                    serverHolder.flagImage.setImageResource(R.drawable.br);
                    break;

                case "france":
                    serverHolder.flagImage.setImageResource(R.drawable.fr);
                    break;

                case "germany":
                    serverHolder.flagImage.setImageResource(R.drawable.de);
                    break;

                case "italy":
                    serverHolder.flagImage.setImageResource(R.drawable.it);
                    break;

                case "japan":
                    serverHolder.flagImage.setImageResource(R.drawable.jp);
                    break;

                case "india":
                    serverHolder.flagImage.setImageResource(R.drawable.in);
                    break;

                case "indonesia":
                    serverHolder.flagImage.setImageResource(R.drawable.id);
                    break;

                case "russia":
                    serverHolder.flagImage.setImageResource(R.drawable.ru);
                    break;

                case "spain":
                    serverHolder.flagImage.setImageResource(R.drawable.es);
                    break;

                case "thailand":
                    serverHolder.flagImage.setImageResource(R.drawable.th);
                    break;

                case "vietnam":
                    serverHolder.flagImage.setImageResource(R.drawable.vn);
                    break;

                case "canada":
                    serverHolder.flagImage.setImageResource(R.drawable.ca);
                    break;

                case "australia":
                    serverHolder.flagImage.setImageResource(R.drawable.au);
                    break;

                case "austria":
                    serverHolder.flagImage.setImageResource(R.drawable.at);
                    break;

                case "china":
                    serverHolder.flagImage.setImageResource(R.drawable.cn);
                    break;

                case "finland":
                    serverHolder.flagImage.setImageResource(R.drawable.fl);
                    break;

                case "hongkong":
                    serverHolder.flagImage.setImageResource(R.drawable.hk);
                    break;

                case "israel":
                    serverHolder.flagImage.setImageResource(R.drawable.il);
                    break;

                case "netherlands":
                    serverHolder.flagImage.setImageResource(R.drawable.nl);
                    break;

                case "paraguay":
                    serverHolder.flagImage.setImageResource(R.drawable.py);
                    break;

                case "poland":
                    serverHolder.flagImage.setImageResource(R.drawable.pl);
                    break;

                case "sweden":
                    serverHolder.flagImage.setImageResource(R.drawable.se);
                    break;

                case "southkorea":
                    serverHolder.flagImage.setImageResource(R.drawable.kr);
                    break;

                // Any key not listed, including a capitalised one such as "Singapore", falls back
                // to the same flag as "unitedstates".
                default:
                    serverHolder.flagImage.setImageResource(R.drawable.us);
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
