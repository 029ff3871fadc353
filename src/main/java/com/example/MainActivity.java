/*
 * Lists the latest video names and, on a tap, fetches that one video and shows its name and
 * description in a dialog. onCreate wires the adapter and click handler before starting the list
 * load, whose callback fills the videos field. The handler reads that field and publishes the
 * tapped id through the static Constant.LATEST_IDD before loading. An error from either load shows
 * the same toast.
 */
package com.example;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.example.item.ItemLatest;
import com.example.util.Constant;

import java.util.List;

public class MainActivity extends Activity {
    private ArrayAdapter<String> adapter;
    private List<ItemLatest> videos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        ListView listView = new ListView(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // Row positions match indexes in videos because the load callback adds names in list
            // order; MainActivityTest reads the id back from LATEST_IDD.
            Constant.LATEST_IDD = videos.get(position).getId();
            ItemLatest.loadVideo(this, Constant.LATEST_IDD, (videos, error) -> {
                if (error != null) {
                    showError();
                } else if (!videos.isEmpty()) {
                    new AlertDialog.Builder(this)
                            .setTitle(videos.get(0).getVideoName())
                            .setMessage(videos.get(0).getDescription())
                            .show();
                }
            });
        });
        setContentView(listView);

        ItemLatest.loadVideos(this, Constant.LATEST_URL, (videos, totalItems, error) -> {
            if (error != null) {
                showError();
                return;
            }
            this.videos = videos;
            for (ItemLatest video : videos) {
                adapter.add(video.getVideoName());
            }
        });
    }

    private void showError() {
        Toast.makeText(this, "Could not load videos", Toast.LENGTH_SHORT).show();
    }
}
