/*
 * Checks that tapping a photo opens ShowImageActivity with the right source and that a tap on the
 * picture closes it. One test covers the three photo-grid screens with a local file under
 * "ImagePath". One covers a repair detail photo fetched from the server under "ImageUrl". One
 * covers a local path that does not exist. A load is detected through the
 * SubsamplingScaleImageView's source width, which becomes non-zero once the image is decoded.
 */
package com.edu.community.repair;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.edu.community.AppTest;
import com.edu.community.R;
import com.edu.community.activity.AddGoodsCommentActivity;
import com.edu.community.activity.AddRepairActivity;
import com.edu.community.activity.FeedbackActivity;
import com.edu.community.activity.RepairInfoActivity;
import com.edu.community.activity.ShowImageActivity;
import com.edu.community.bean.PhotoBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The full-screen picture, from every photo grid (a local path) or from a URL. */
public class ShowImageTest extends AppTest {

    /** The viewer; its source width is known (64 px, the seed pictures') once it has read the picture. */
    static SubsamplingScaleImageView image(ShowImageActivity show) {
        return show.findViewById(R.id.subsamplingScaleImageView);
    }

    @Test
    public void everyPhotoGridShowsATappedPhotoFullScreenUntilTapped() throws IOException {
        // Each pair is a screen class and the id of its photo grid. The comment screen names its
        // grid differently.
        Object[][] grids = {{AddRepairActivity.class, R.id.recyclerViewTakePhoto},
                {FeedbackActivity.class, R.id.recyclerViewTakePhoto}, {AddGoodsCommentActivity.class, R.id.recyclerViewPhoto}};
        for (Object[] grid : grids) {
            @SuppressWarnings("unchecked")
            Activity screen = start((Class<Activity>) grid[0]);
            RecyclerView photos = screen.findViewById((Integer) grid[1]);
            // Before any photo is picked, row 0 is the cell that opens the picker. After
            // `pickPhotos` supplies one photo and recompression ends, row 0 is that photo.
            click(row(photos, 0));
            AddRepairTest.pickPhotos(screen, 1);
            waitForRecompressedPhotos(screen, (Integer) grid[1]);
            // The adapter's item carries the recompressed file's path. The viewer must receive
            // exactly that path as the "ImagePath" extra.
            String path = ((PhotoBean) ((BaseQuickAdapter<?, ?>) photos.getAdapter()).getItem(0)).getUrl();
            click(row(photos, 0));
            ShowImageActivity show = follow(screen, ShowImageActivity.class);
            assertEquals(path, show.getIntent().getStringExtra("ImagePath"));
            waitFor("the photo of " + grid[0], () -> image(show).getSWidth() == 64);
            // A tap on the full-screen image finishes the viewer.
            click(image(show));
            assertTrue(show.isFinishing());
        }
    }

    @Test
    public void aRepairDetailPhotoIsFetchedFromTheServer() {
        loggedIn();
        // Opens the detail of repair 1, whose seed picture is named after the repair.
        RepairInfoActivity info = RepairInfoTest.detail(1);
        RecyclerView photos = info.findViewById(R.id.recyclerViewImage);
        click(row(photos, 0));
        ShowImageActivity show = follow(info, ShowImageActivity.class);
        // A server picture arrives as the "ImageUrl" extra, built from the base URL resource plus
        // the file's relative path.
        assertEquals(context.getString(R.string.base_url) + "files/repair1.png", show.getIntent().getStringExtra("ImageUrl"));
        waitFor("the picture", () -> image(show).getSWidth() == 64);
    }

    @Test
    public void aMissingLocalFileIsReported() {
        // Started directly with a path that has no file behind it, so the viewer can only report
        // the failure by toast.
        start(ShowImageActivity.class, new Intent(context, ShowImageActivity.class).putExtra("ImagePath", "/sdcard/none.png"));
        waitForToast("未获取到本地照片");
    }
}
