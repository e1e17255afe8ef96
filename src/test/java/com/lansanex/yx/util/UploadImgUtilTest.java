/*
 * Tests UploadImgUtil's single and batch picture uploads through one HttpUpdateView that writes
 * every callback as a line into told. The success reply of a single upload carries an imgId, and
 * the test fetches the stored file back to compare its bytes with the picture that was sent. A
 * batch upload depends on UploadImgUtil's static counters, which the test sets beforehand:
 * UPLOAD_COUNT to the number of files and both result counters to zero. An upload of a file that
 * does not exist must report through onFail.
 */
package com.lansanex.yx.util;

import com.lansanex.yx.DevicePictures;
import com.lansanex.yx.Host;
import com.lansanex.yx.listener.HttpUpdateView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class UploadImgUtilTest {

    /**
     * Lines are kept in arrival order: "success <msg>", "fail <msg>", or "<total>/<current>" from
     * onProcess.
     */
    private final List<String> told = new ArrayList<>();

    private final HttpUpdateView view = new HttpUpdateView() {
        @Override
        public void onSuccess(String msg) {
            told.add("success " + msg);
        }

        @Override
        public void onFail(String msg, int errInt) {
            told.add("fail " + msg);
        }

        @Override
        public void onProcess(long total, long current) {
            told.add(total + "/" + current);
        }
    };

    /** Host's first use starts the backend stand-in (the upload itself reports no error). */
    @Before
    public void setUp() {
        Host.idle();
    }

    @After
    public void tearDown() {
        Host.idle();
    }

    @Test
    public void aSinglePictureIsStoredAsSentAndSeveralAreSentOneByOne() throws Exception {
        File one = DevicePictures.png("upload-1.png");
        File two = DevicePictures.png("upload-2.png");

        UploadImgUtil.uploadSinglePic(one.getPath(), new HashMap<>(), view);
        Host.await(() -> !told.isEmpty());
        // Stripping the "success " prefix added by the recorder gives back the raw reply. Its data
        // array has one entry per stored picture.
        String imgId = new JSONObject(told.get(0).substring("success ".length())).getJSONArray("data")
                .getJSONObject(0).getString("imgId");
        // The stand-in serves what it stored under /files/<imgId>.<type>.
        try (InputStream in = new URL("http://api.example/files/" + imgId + ".png").openStream()) {
            byte[] stored = new byte[1024];
            // Only the first read, of at most 1024 bytes, is compared with the sent picture, so
            // the picture has to arrive whole in that one read.
            assertArrayEquals(DevicePictures.PNG, Arrays.copyOf(stored, in.read(stored)));
        }

        told.clear();
        // The counters are static and shared by every upload, so they are set again here. With
        // UPLOAD_COUNT at 2, the expected lines are "2/1" and then "2/2", followed by the final
        // success.
        UploadImgUtil.UPLOAD_COUNT = 2;
        UploadImgUtil.UPLOAD_SUCCESS = 0;
        UploadImgUtil.UPLOAD_FAIL = 0;
        UploadImgUtil.uploadMultiPic(Arrays.asList(one.getPath(), two.getPath()), 0, new HashMap<>(), view);
        Host.await(() -> told.contains("success 上传完毕"));
        assertEquals(Arrays.asList("2/1", "2/2", "success 上传完毕"), told);
    }

    @Test
    public void aSingleUploadThatCannotBeSentTellsTheCaller() {
        // The file is named inside the pictures' folder but never written, so the upload has
        // nothing to send.
        File gone = new File(DevicePictures.png("upload-gone.png").getParentFile(), "gone.png");

        UploadImgUtil.uploadSinglePic(gone.getPath(), new HashMap<>(), view);

        Host.await(() -> !told.isEmpty());
        assertTrue(told.toString(), told.get(0).startsWith("fail "));
    }
}
