/*
 * Builds navigation drawer rows from DrawerItem entries, choosing a layout for each viewType and
 * filling whichever text and image views that layout contains. League rows load their icon from
 * the league's image URL with Picasso, and other rows with an image view use a drawable resource
 * id. isEnabled runs the same type switch: headers, subheaders, separators and loading rows cannot
 * be selected, while leagues, menu items and retry rows can.
 */
package com.norrinia.breakingsports.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrinia.breakingsports.R;
import com.norrinia.breakingsports.db.models.DrawerItem;
import com.squareup.picasso.Picasso;

public class DrawerAdapter extends ArrayAdapter<DrawerItem> {
    public DrawerAdapter(Context context) {
        // Resource 0 is passed because getView inflates its own layout and never uses the
        // ArrayAdapter default.
        super(context, 0);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DrawerItem item = getItem(position);

        int resource;
        // Any viewType outside the seven listed cases throws. A new DrawerType therefore needs a
        // case here and another in isEnabled.
        switch (item.viewType) {
            case HEADER:
                resource = R.layout.drawer_header;
                break;
            case LEAGUE:
                resource = R.layout.drawer_league_item;
                break;
            case MENUITEM:
                resource = R.layout.drawer_menu_item;
                break;
            case SUBHEADER:
                resource = R.layout.drawer_subheader_item;
                break;
            case SEPARATOR:
                resource = R.layout.drawer_separator_item;
                break;
            case LOADING:
                resource = R.layout.drawer_loading;
                break;
            case RETRY:
                resource = R.layout.drawer_retry;
                break;
            default:
                throw new RuntimeException("Could not inflate layout");
        }

        // A new view is inflated on every call instead of reusing convertView, so each row gets
        // the layout for its own type.
        View v  = LayoutInflater.from(getContext()).inflate(resource, parent, false);

        TextView textView = (TextView) v.findViewById(R.id.textView);
        ImageView imageView = (ImageView) v.findViewById(R.id.imageView);

        // findViewById returns null when the chosen layout has no view with that id, and the step
        // is then skipped.
        if(textView != null) {
            textView.setText(item.text);
        }

        if(imageView != null) {
            if(item.viewType == DrawerItem.DrawerType.LEAGUE) {
                // A league row without a league leaves the image as the layout defines it.
                if (item.league != null) {
                    Picasso.with(getContext())
                            .load(item.league.realmGet$imageurl())
                            .resizeDimen(R.dimen.small_icon_size, R.dimen.small_icon_size)
                            .centerInside()
                            .into(imageView);
                }
            } else {
                // Every type other than LEAGUE whose layout has an imageView gets item.resourceId
                // set directly.
                imageView.setImageResource(item.resourceId);
            }
        }

        return v;
    }

    @Override
    public boolean isEnabled(int position) {
        DrawerItem item = getItem(position);

        boolean enabled;

        // Returning false keeps the list from treating these rows as clickable.
        switch (item.viewType) {
            case HEADER:
            case SUBHEADER:
            case SEPARATOR:
            case LOADING:
                enabled = false;
                break;
            case LEAGUE:
            case MENUITEM:
            case RETRY:
                enabled = true;
                break;
            default:
                throw new RuntimeException("Could not inflate layout");
        }

        return enabled;
    }
}
