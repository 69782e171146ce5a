/*
 * Tests reporting a repair. The first test logs in through the login screen, goes from home to the
 * repair list and opens the report form, which comes prefilled with the user's address, name and
 * phone. It picks a type from a dialog, types a title and description, attaches one gallery
 * picture and submits. The new repair 9 then tops the list as not yet dispatched, and its detail
 * serves the picture back byte for byte equal to the local file the form held. The static helpers
 * are shared: RepairInfoTest calls download, and pickPhotos answers any screen that has just
 * opened the gallery.
 */
package com.edu.community.repair;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.edu.community.AppTest;
import com.edu.community.R;
import com.edu.community.activity.AddRepairActivity;
import com.edu.community.activity.LoginActivity;
import com.edu.community.activity.MainActivity;
import com.edu.community.activity.RepairInfoActivity;
import com.edu.community.activity.RepairListActivity;
import com.edu.community.adapter.PhotoAdapter;
import com.edu.community.adapter.TenantPhotoAdapter;
import com.edu.community.bean.PhotoBean;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.List;

import static com.edu.community.repair.RepairListTest.ids;
import static com.edu.community.repair.RepairListTest.rowText;
import static com.edu.community.repair.RepairListTest.tab;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Report a repair with photos; the 9th photo can be deleted. */
public class AddRepairTest extends AppTest {

    /**
     * Sets the text directly on the field instead of simulating key presses.
     */
    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Answers the gallery the screen has just opened with copies of a seed picture. */
    public static void pickPhotos(Activity screen, int count) throws IOException {
        // Takes the request the screen started most recently and checks it is a content pick
        // before answering it.
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        Intent data = new Intent();
        for (int i = 0; i < count; i++) {
            File file = new File(screen.getCacheDir(), "gallery" + i + ".png");
            // Each copy is a separate cache file; the same name in a later call is overwritten.
            Files.copy(Paths.get("stubs/server/files/repair1.png"), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            ClipData.Item item = new ClipData.Item(Uri.fromFile(file));
            if (i == 0) data.setClipData(new ClipData("pictures", new String[]{"image/png"}, item));
            else data.getClipData().addItem(item);
        }
        // Delivers the pictures with RESULT_OK as the reply to the pick request taken above.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, data);
    }

    /**
     * The adapter data includes the trailing ADDNEW cell, so one picked photo gives a size of 2.
     */
    static List<PhotoBean> photos(AddRepairActivity add) {
        return ((PhotoAdapter) ((RecyclerView) add.findViewById(R.id.recyclerViewTakePhoto)).getAdapter()).getData();
    }

    static void tapAddPhoto(AddRepairActivity add) {
        RecyclerView grid = add.findViewById(R.id.recyclerViewTakePhoto);
        // The add cell is the last row, so tapping it opens the gallery for pickPhotos to answer.
        row(grid, photos(add).size() - 1).performClick();
    }

    /**
     * A blocking GET that fails the test, with the url as message, on any status other than 200,
     * and otherwise returns the whole body.
     */
    public static byte[] download(String url) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(url, HttpURLConnection.HTTP_OK, c.getResponseCode());
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] b = new byte[8192];
            // read returns -1 at the end of the stream; each pass copies only the n bytes actually
            // read.
            for (int n; (n = in.read(b)) != -1; ) out.write(b, 0, n);
            return out.toByteArray();
        }
    }

    @Test
    public void reportWithAPhotoAfterLoginIsUploadedAndListed() throws IOException {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.editTextPhone, "13800000000");
        type(login, R.id.editTextPassword, "123456");
        login.findViewById(R.id.buttonLogin).performClick();
        RepairListActivity list = RepairListTest.fromHome(follow(login, MainActivity.class), 0, RepairListActivity.class);
        list.findViewById(R.id.textViewEdit).performClick();
        AddRepairActivity add = follow(list, AddRepairActivity.class);
        assertEquals("阳光花园3栋2单元1102室", text(add, R.id.editTextRepairAddress));
        assertEquals("张明", text(add, R.id.editTextRepairName));
        assertEquals("13800000000", text(add, R.id.editTextRepairPhone));

        add.findViewById(R.id.layoutRepairType).performClick();
        clickInDialog("室内区域");
        assertEquals("室内区域", text(add, R.id.textViewRepairType));
        type(add, R.id.editTextRepairTitle, "卧室灯不亮");
        type(add, R.id.editTextRepairDesc, "卧室吸顶灯开关无反应。");
        tapAddPhoto(add);
        pickPhotos(add, 1);
        assertEquals(2, photos(add).size());
        waitForRecompressedPhotos(add, R.id.recyclerViewTakePhoto);
        assertPickedPicturesUnchanged();
        // A picked photo's url is a local file path. It is captured before submitting so the
        // server's copy can be compared with exactly what the form held.
        File picked = new File(photos(add).get(0).getUrl());
        add.findViewById(R.id.buttonAdd).performClick();
        waitForToast("提交完成，请等待维修人员联系");
        assertTrue(add.isFinishing());

        RecyclerView all = tab(list, 0);
        // Eight seed repairs exist, so the report becomes id 9 and must appear first in the list
        // opened before it.
        waitFor("the new repair on top", () -> ids(all).size() == 9 && ids(all).get(0) == 9);
        assertEquals("卧室灯不亮", rowText(row(all, 0), R.id.textViewRepairTitle));
        assertEquals("未派单", rowText(row(all, 0), R.id.textViewRepairStatus));
        row(all, 0).performClick();
        RepairInfoActivity info = follow(list, RepairInfoActivity.class);
        RecyclerView pictures = info.findViewById(R.id.recyclerViewImage);
        // The picture adapter is only set once the detail has loaded, so the test waits on its
        // type before reading it.
        waitFor("the uploaded picture", () -> pictures.getAdapter() instanceof TenantPhotoAdapter);
        List<String> urls = ((TenantPhotoAdapter) pictures.getAdapter()).getData();
        assertEquals(1, urls.size());
        // The downloaded bytes must equal the local file's bytes, not the seed picture's.
        assertArrayEquals(Files.readAllBytes(picked.toPath()), download(urls.get(0)));
    }

    @Test
    public void missingTypeOrTitleShowsTheMessageAndSendsNothing() {
        loggedIn();
        AddRepairActivity add = start(AddRepairActivity.class);
        type(add, R.id.editTextRepairAddress, "阳光花园3栋2单元1102室");
        type(add, R.id.editTextRepairName, "张明");
        type(add, R.id.editTextRepairPhone, "13800000000");
        type(add, R.id.editTextRepairTitle, "卧室灯不亮");
        type(add, R.id.editTextRepairDesc, "卧室吸顶灯开关无反应。");
        // The repair type was never chosen, so the submit is refused although every text field is
        // filled.
        add.findViewById(R.id.buttonAdd).performClick();
        waitForToast("请填写完全再提交");

        add.findViewById(R.id.layoutRepairType).performClick();
        clickInDialog("公共区域");
        type(add, R.id.editTextRepairTitle, "");
        // The earlier identical toast is cleared so that the wait below can only pass on a new
        // one.
        ShadowToast.reset();
        add.findViewById(R.id.buttonAdd).performClick();
        waitForToast("请填写完全再提交");
        assertFalse(add.isFinishing());
        RepairListActivity list = start(RepairListActivity.class);
        // A freshly opened list still shows just the eight seed repairs, so neither refused submit
        // reached the server.
        waitFor("the seed repairs only", () -> ids(tab(list, 0)).size() == 8);
    }

    @Test
    public void theNinthPhotoCanBeDeletedAndAddingComesBack() throws IOException {
        // No login is needed to fill the photo grid.
        AddRepairActivity add = start(AddRepairActivity.class);
        tapAddPhoto(add);
        pickPhotos(add, 9);
        // Nine picked photos fill all nine rows, leaving no add cell; index 8 is a LOCAL photo.
        assertEquals(9, photos(add).size());
        assertEquals("LOCAL", photos(add).get(8).getType());

        row(add.findViewById(R.id.recyclerViewTakePhoto), 8).performLongClick();
        clickInDialog("确定");
        // After deleting the ninth photo the row count stays 9 because the ADDNEW cell takes its
        // place.
        assertEquals(9, photos(add).size());
        assertEquals("ADDNEW", photos(add).get(8).getType());
    }
}
