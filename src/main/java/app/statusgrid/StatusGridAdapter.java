/*
 * Supplies the cells of a status grid in one of three layouts, status, photo or video, chosen by
 * the constructor. Each cell is a square sized from the screen width and shows the image at its
 * MediaItem path, loaded with Glide. Each cell also gets GridClickListener or VideoClickListener
 * instances that carry its position and an action code. Those listeners read items and fragment
 * back from this adapter and call shareVideo to send the file through a FileProvider URI.
 */
package app.statusgrid;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.fensator.StatusSaver.AppUtils;
import com.fensator.StatusSaver.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import model.MediaItem;

public final class StatusGridAdapter extends BaseAdapter {
    /**
     * This is a raw list, so each element is cast to MediaItem wherever it is read; the positions
     * given to the listeners index into it.
     */
    public final List items;
    /**
     * 0 is status, 1 is photo and 2 is video. Only the chosen constructor sets it, and every
     * switch below sends 2 to its default branch.
     */
    public final int viewType;
    public final Fragment fragment;
    /**
     * Pixel width is read once at construction, so the cell size does not follow later changes to
     * the display metrics.
     */
    public final int screenWidth;

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        StatusGridAdapter adapter = this;
        switch (this.viewType) {
            case 0:
                LayoutInflater inflater = (LayoutInflater) adapter.fragment.requireActivity().getSystemService("layout_inflater");
                View grid = new View(adapter.fragment.getActivity());
                if (convertView == null) {
                    inflater.inflate(R.layout.ins_row_status, null);
                }
                // A new row is inflated on every call, so convertView is never reused and each
                // cell gets fresh listeners.
                grid = inflater.inflate(R.layout.ins_row_status, null);
                ImageView imageView = (ImageView) grid.findViewById(R.id.play);
                RelativeLayout.LayoutParams layoutParams = AppUtils.scaledRelativeParams(adapter.fragment.requireActivity(), 90, 90);
                // The play icon sits centred in its cell.
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                imageView.setLayoutParams(layoutParams);
                String path = ((MediaItem) adapter.items.get(position)).path;
                // The play icon is only shown for paths ending in a video extension
                Matcher match = Pattern.compile("((\\.mp4|\\.webm|\\.ogg|\\.mpK|\\.avi|\\.mkv|\\.flv|\\.mpg|\\.wmv|\\.vob|\\.ogv|\\.mov|\\.qt|\\.rm|\\.rmvb|\\.asf|\\.m4p|\\.m4v|\\.mp2|\\.mpeg|\\.mpe|\\.mpv|\\.m2v|\\.3gp|\\.f4p|\\.f4a|\\.f4b|\\.f4v)$)").matcher(path);

                // With no match, an empty string stands in for the group, which hides the icon.
                // Matching is case-sensitive and anchored at the end: "a.mp4" shows the icon,
                // while "a.MP4" and "a.jpg" do not.
                imageView.setVisibility((match.find() ? match.group(1) : "").isEmpty() ? View.GONE : View.VISIBLE);
                // Cells are square at 460/1080 of the screen width. Multiplying before dividing
                // keeps the integer result within one pixel: 1080 px gives 460 and 720 px gives
                // 306.
                grid.setLayoutParams(new AbsListView.LayoutParams((adapter.screenWidth * 460) / 1080, (adapter.screenWidth * 460) / 1080));
                Glide.getRetriever(adapter.fragment.requireActivity()).get(adapter.fragment.requireActivity()).load(((MediaItem) adapter.items.get(position)).path).into((ImageView) grid.findViewById(R.id.gridImage));
                // Action 2 makes a click on a status cell open DownActivity.
                grid.setOnClickListener(new GridClickListener(adapter, position, 2));
                return grid;
            case 1:
                LayoutInflater inflater2 = (LayoutInflater) adapter.fragment.requireActivity().getSystemService("layout_inflater");
                View grid2 = new View(adapter.fragment.getActivity());
                if (convertView == null) {
                    inflater2.inflate(R.layout.ins_row_photo, null);
                }
                grid2 = inflater2.inflate(R.layout.ins_row_photo, null);
                // Action 0 on the share button shares the file; action 1 on the rest of the cell
                // opens the preview.
                grid2.findViewById(R.id.share).setOnClickListener(new GridClickListener(adapter, position, 0));
                grid2.setLayoutParams(new AbsListView.LayoutParams((adapter.screenWidth * 460) / 1080, (adapter.screenWidth * 460) / 1080));
                Glide.getRetriever(adapter.fragment.requireActivity()).get(adapter.fragment.requireActivity()).load(((MediaItem) adapter.items.get(position)).path).into((ImageView) grid2.findViewById(R.id.gridImage));
                grid2.setOnClickListener(new GridClickListener(adapter, position, 1));
                return grid2;
            default:
                LayoutInflater inflater3 = (LayoutInflater) adapter.fragment.requireActivity().getSystemService("layout_inflater");
                View grid3 = new View(adapter.fragment.getActivity());
                if (convertView == null) {
                    inflater3.inflate(R.layout.ins_row_video, null);
                }
                grid3 = inflater3.inflate(R.layout.ins_row_video, null);
                Glide.getRetriever(adapter.fragment.requireActivity()).get(adapter.fragment.requireActivity()).load(((MediaItem) adapter.items.get(position)).path).into((ImageView) grid3.findViewById(R.id.gridImageVideo));
                // Video cells use VideoClickListener: action 0 on the share button shares, and
                // action 1 on the whole cell previews.
                grid3.findViewById(R.id.share).setOnClickListener(new VideoClickListener(adapter, position, 0));
                RelativeLayout.LayoutParams layoutParams3 = AppUtils.scaledRelativeParams(adapter.fragment.requireActivity(), 90, 90);
                layoutParams3.addRule(RelativeLayout.CENTER_IN_PARENT);
                grid3.findViewById(R.id.play).setLayoutParams(layoutParams3);
                grid3.setOnClickListener(new VideoClickListener(adapter, position, 1));
                grid3.setLayoutParams(new AbsListView.LayoutParams((adapter.screenWidth * 460) / 1080, (adapter.screenWidth * 460) / 1080));
                return grid3;
        }
    }

    public StatusGridAdapter(Fragment fragment, ArrayList arrayList) {
        this.viewType = 0;
        this.fragment = fragment;
        this.items = arrayList;
        this.screenWidth = fragment.getResources().getDisplayMetrics().widthPixels;
    }

    // The extra argument only selects the photo layout
    public StatusGridAdapter(Fragment fragment, ArrayList arrayList, int photo) {
        this.viewType = 1;
        this.fragment = fragment;
        this.items = arrayList;
        this.screenWidth = fragment.getResources().getDisplayMetrics().widthPixels;
    }

    // The extra argument only selects the video layout
    public StatusGridAdapter(Fragment fragment, ArrayList arrayList, Object video) {
        this.viewType = 2;
        this.fragment = fragment;
        this.items = arrayList;
        this.screenWidth = fragment.getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    public final int getCount() {
        // Every layout reports the full list size, so the grid shows one cell per item.
        switch (this.viewType) {
            case 0:
                return items.size();
            case 1:
                return items.size();
            default:
                return items.size();
        }
    }


    @Override
    public final Object getItem(int i) {
        // Returns the position itself, not the MediaItem, for the status and photo layouts, and
        // null for video; cells read items directly instead.
        switch (this.viewType) {
            case 0:
                return i;
            case 1:
                return i;
        }
        return null;
    }

    @Override
    public final long getItemId(int i) {
        // The id is the position, except that the video layout always reports 0.
        switch (this.viewType) {
            case 0:
                return i;
            case 1:
                return i;
        }
        return 0L;
    }


    public final void shareVideo(String videoPath) {
        switch (this.viewType) {
            case 1:
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                sendIntent.setType("video/*");
                sendIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this.fragment.requireActivity().getApplicationContext(),
                        this.fragment.getActivity().getApplicationContext().getPackageName() + ".provider",
                        new File(videoPath)));
                this.fragment.startActivity(Intent.createChooser(sendIntent, "Share via"));
                return;
            default:
                Intent sendIntent2 = new Intent(Intent.ACTION_SEND);
                sendIntent2.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                sendIntent2.setType("video/*");
                sendIntent2.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this.fragment.requireActivity().getApplicationContext(),
                        this.fragment.getActivity().getApplicationContext().getPackageName() + ".provider",
                        new File(videoPath)));
                this.fragment.startActivity(Intent.createChooser(sendIntent2, "Share via"));
        }
    }
}
