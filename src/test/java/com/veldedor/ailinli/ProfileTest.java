/*
 * Robolectric tests of the Me tab and the account screens behind it: profile, avatar, nickname,
 * introduction, background, real-name check, faces, companies, settings, cancellation, sharing,
 * FAQ and about. Each test signs in through meTab, with account type C for the resident and B for
 * staff, and moves from screen to screen through the started intents. Where a child screen returns
 * a result, returnTo hands its code and intent to the parent, because screens here are not stacked
 * by a real system. Changes are checked on the server through resident(), and tests that alter
 * shared server data undo it in a finally block, so later tests start from the same resident.
 * Camera tests grant the CAMERA permission on the shadow application and feed the picture in
 * through the static CameraView.frame.
 */
package com.veldedor.ailinli;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.provider.MediaStore;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.google.android.material.tabs.TabLayout;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.controls.Facing;
import com.veldedor.ailinli.global.net.ApiClient;
import com.veldedor.ailinli.index.view.RootActivity;
import com.veldedor.ailinli.me.model.BackgoundModel;
import com.veldedor.ailinli.me.view.AboutMeActivity;
import com.veldedor.ailinli.me.view.CameraActivity;
import com.veldedor.ailinli.me.view.CancellationAgreementActivity;
import com.veldedor.ailinli.me.view.FaceEditorActivity;
import com.veldedor.ailinli.me.view.FaceManagerActivity;
import com.veldedor.ailinli.me.view.IDImagOcrActivity;
import com.veldedor.ailinli.me.view.LogoutActivity;
import com.veldedor.ailinli.me.view.MeBackgroundActivity;
import com.veldedor.ailinli.me.view.MeDataActivity;
import com.veldedor.ailinli.me.view.MeInfoEditorActivity;
import com.veldedor.ailinli.me.view.MyCompanyActivity;
import com.veldedor.ailinli.me.view.SetActivity;
import com.veldedor.ailinli.me.view.SetNicknameActivity;
import com.veldedor.ailinli.network.api2.PersonalInfoApi;
import com.veldedor.ailinli.network.api2.UserUpdateApi;
import com.veldedor.ailinli.problem.view.ProblemActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

/** Me / profile / account jobs: profile tab, avatar, nickname, introduction, background, real name, faces, companies, settings, cancellation, share, FAQ, about. */
public class ProfileTest extends AppTest {
    /**
     * The personal information record of user 2, read by resident() to check what the screens
     * saved.
     */
    private static final String RESIDENT = "pms/api/v1/userFaces/myPersonalInformation/2";

    /** Signs in and opens the 我的 tab (last tab). */
    private static RootActivity meTab(String accType) throws Exception {
        RootActivity root = signIn(accType);
        idle(1000); // the home page loads; a first start also shows the community guide, which the user closes
        while (shadowOf(root).getNextStartedActivity() != null) ;
        TabLayout tabs = root.findViewById(R.id.fragment_main2_tablayout);
        // The last tab is getTabCount() - 1 (index 4 of five tabs, for example); its custom view
        // is tapped, so that tab must have one.
        tap(tabs.getTabAt(tabs.getTabCount() - 1).getCustomView());
        return root;
    }

    /** The resident's profile editor, opened from the avatar on the 我的 tab. */
    private static MeDataActivity profileEditor() throws Exception {
        RootActivity root = meTab("C");
        // The me_edit_data view opens the profile editor; changeAvatarWithCamera reaches the same
        // screen through the avatar view instead.
        tap(root.findViewById(R.id.me_edit_data));
        return next(root);
    }

    /** Hands the finished screen's result back to the screen that started it. */
    private static void returnTo(Activity from, Activity child) {
        // The child's own intent stands for the request the parent sent, so the parent's
        // onActivityResult receives the child's result code and data; idle(0) then lets the parent
        // act on them.
        shadowOf(from).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        idle(0);
    }

    /**
     * The face camera screen the given screen started, its lens turned to the user, a shot taken, and
     * the picture handed back: the one the camera saw (a picture of the test's own in the device).
     */
    private static void takeFacePhoto(Activity from) throws Exception {
        CameraActivity camera = next(from);
        CameraView device = camera.findViewById(R.id.camera);
        // One toggle is expected to turn the lens from its starting side to the front, which the
        // next line asserts.
        tap(camera.findViewById(R.id.toggleCamera));
        assertEquals(Facing.FRONT, device.getFacing());
        ByteArrayOutputStream face = new ByteArrayOutputStream();
        // A blank 30 by 40 picture compressed to JPEG at quality 90 serves as the frame the camera
        // sees.
        Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, face);
        // CameraView.frame is static and shared, so it is set just before the capture tap and
        // cleared right after, and no later capture picks up this picture.
        CameraView.frame = face.toByteArray();
        tap(camera.findViewById(R.id.capturePicture));
        CameraView.frame = null;
        // The capture finishes the camera screen within the tap, before any idling.
        assertTrue(camera.isFinishing());
        // The file named by the img extra must hold exactly the bytes of the frame, so the picture
        // is stored as taken, with no recompression.
        assertArrayEquals(face.toByteArray(), Files.readAllBytes(Paths.get(shadowOf(camera).getResultIntent().getStringExtra("img"))));
        returnTo(from, camera);
    }

    private static void tapRow(RecyclerView list, int position) {
        // Lets pending work run first so the rows are laid out, then touches the row at that
        // position.
        idle(0);
        touch(list, row(list, position));
    }

    private static void grantCamera() {
        // Permission is granted on the shadow application; tests call this just before the tap
        // that needs the camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    private static JSONObject resident() throws Exception {
        // Read fresh on every call, never cached, so each assertion sees the server as it is after
        // the step before.
        return operator("GET", RESIDENT, null).getJSONObject("data");
    }

    @Test
    public void profileTabShowsNameAndMaskedPhone() throws Exception {
        RootActivity root = meTab("C");
        // The title is Hi~ followed by the server's name, so it follows whatever a test has
        // renamed it to.
        assertEquals("Hi~" + resident().getString("name"), text(root, R.id.me_title));
        // The phone is shown with its first three and last four digits and four asterisks between.
        assertEquals("138****0000", text(root, R.id.me_phone));
    }

    @Test
    public void changeAvatarWithCamera() throws Exception {
        RootActivity root = meTab("C");
        tap(root.findViewById(R.id.me_herd));
        MeDataActivity editor = next(root);
        grantCamera();
        tap(editor.findViewById(R.id.activity_medata_herd));
        Dialog choice = ShadowDialog.getLatestDialog();
        RecyclerView items = choice.findViewById(R.id.dialog_recycle);
        idle(0);
        // Position 1 in the choice dialog is the take-photo entry, checked by its text before it
        // is tapped.
        View takePhoto = items.getLayoutManager().findViewByPosition(1);
        assertEquals("拍摄照片", ((TextView) takePhoto.findViewById(R.id.layout_dialog_item_tv)).getText().toString());
        tap(takePhoto.findViewById(R.id.layout_dialog_item_lin));
        Intent capture = shadowOf(editor).getNextStartedActivity();
        // The app hands the shot to the system camera through ACTION_IMAGE_CAPTURE, so no camera
        // screen of its own is involved here.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The system camera writes its picture to the file the app named.
        try (FileOutputStream out = new FileOutputStream(editor.photoPath)) {
            // A 64 by 64 JPEG is written to the editor's photoPath, standing for the picture the
            // system camera saves.
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result carries RESULT_OK and no data intent, so the app must read the picture from
        // photoPath.
        shadowOf(editor).receiveResult(capture, Activity.RESULT_OK, null);
        idle(0);
        assertEquals("修改成功", toast(editor));
        String avatar = prefs().getImgPath();
        // After the upload, the avatar address in prefs lies under file/uploads/ on the configured
        // server, and the server record holds the same address.
        assertTrue(avatar, avatar.startsWith(System.getProperty("ailinli.server") + "file/uploads/"));
        assertEquals(avatar, resident().getString("avatar"));
    }

    @Test
    public void changeNickname() throws Exception {
        MeDataActivity editor = profileEditor();
        String old = prefs().getName();
        tap(editor.findViewById(R.id.activity_medata_nickname));
        SetNicknameActivity form = next(editor);
        // A nickname of spaces only is refused as empty, and the form stays open.
        type(form, R.id.nickname_edit, "   ");
        tap(form.findViewById(R.id.toolbar_all_tv));
        assertEquals("昵称不可为空", toast(form));
        // The waiting lets the second tap on the save button register, as the two-second comment
        // says.
        Thread.sleep(2100); // the button takes one tap in two seconds
        try {
            type(form, R.id.nickname_edit, "青禾老张");
            tap(form.findViewById(R.id.toolbar_all_tv));
            assertTrue(form.isFinishing());
            assertEquals("青禾老张", prefs().getName());
            assertEquals("青禾老张", resident().getString("name"));
            // Returning to the editor is not simulated, so its onResume is called directly; it
            // must reread the nickname there for the next assertion to pass.
            androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(editor); // back on the editor
            assertEquals("青禾老张", text(editor, R.id.activity_medata_nickname_tv));
        } finally {
            // Puts the old name back through the user update API, sending the avatar from prefs
            // along with it; blockingFirst waits for the reply, so the next test sees the restored
            // name.
            JSONObject back = new JSONObject();
            back.put("userName", old);
            back.put("avatar", prefs().getImgPath());
            ApiClient.getInstance().create2(UserUpdateApi.class).updateUser(prefs().getToken(), back).blockingFirst();
        }
    }

    @Test
    public void editIntroduction() throws Exception {
        MeDataActivity editor = profileEditor();
        String old = resident().getString("introduction");
        // The editor shows the server's introduction before any change.
        assertEquals(old, text(editor, R.id.info_right));
        tap(editor.findViewById(R.id.info));
        MeInfoEditorActivity form = next(editor);
        // Saving with the text unchanged is refused with a toast, and the form stays open for the
        // edit that follows.
        tap(form.findViewById(R.id.toolbar_all_tv));
        assertEquals("并未修改任何内容，无需保存", toast(form));
        try {
            type(form, R.id.editText, "喜欢养花的退休教师");
            tap(form.findViewById(R.id.toolbar_all_tv));
            assertTrue(form.isFinishing());
            // The new text goes back to the editor as the form's result, which the editor shows at
            // once.
            returnTo(editor, form);
            assertEquals("喜欢养花的退休教师", text(editor, R.id.info_right));
            assertEquals("喜欢养花的退休教师", resident().getString("introduction"));
        } finally {
            // Restores the old introduction, sending the current background image in the same
            // body, through the personal information API.
            JSONObject back = new JSONObject();
            back.put("introduction", old);
            back.put("image", resident().getString("image"));
            ApiClient.getInstance().create2(PersonalInfoApi.class).updateMyPersonalInformation(prefs().getToken(), back).blockingFirst();
        }
    }

    @Test
    public void leavingAnEditedIntroductionAsksFirst() throws Exception {
        MeDataActivity editor = profileEditor();
        String old = resident().getString("introduction");
        tap(editor.findViewById(R.id.info));
        MeInfoEditorActivity form = next(editor);
        type(form, R.id.editText, "不会保存的介绍");
        // Leaving through the toolbar icon with edited text shows a dialog asking whether to save.
        tap(form.findViewById(R.id.toolbar_all_img));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("内容已修改是否保存", ((TextView) ask.findViewById(R.id.dialog_all_context)).getText().toString());
        // Button 1 discards the edit: the form finishes with RESULT_CANCELED and the server keeps
        // the old introduction.
        tap(ask.findViewById(R.id.dialog_all_button1)); // 不保存
        assertTrue(form.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(form).getResultCode());
        assertEquals(old, resident().getString("introduction"));
    }

    @Test
    public void pickProfileBackground() throws Exception {
        MeDataActivity editor = profileEditor();
        tap(editor.findViewById(R.id.background));
        MeBackgroundActivity picker = next(editor);
        RecyclerView pics = picker.findViewById(R.id.pics);
        idle(0);
        // The server offers exactly two backgrounds.
        assertEquals(2, pics.getAdapter().getItemCount());
        String before = resident().getString("image");
        java.util.List<?> shown = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) pics.getAdapter()).getData();
        // Picks an entry that is not the current background, so the change can be seen: if entry 0
        // already matches the server's image, entry 1 is picked, otherwise entry 0.
        int pick = ((BackgoundModel) shown.get(0)).getImageUrl().equals(before) ? 1 : 0; // one not chosen yet
        String chosen = ((BackgoundModel) shown.get(pick)).getImageUrl();
        // Opens the chosen address and requires a content type beginning with image/, so the
        // server must hold the picture itself.
        assertTrue(chosen, new java.net.URL(chosen).openConnection().getContentType().startsWith("image/")); // a picture the server holds
        tap(pics.getLayoutManager().findViewByPosition(pick));
        tap(picker.findViewById(R.id.toolbar_all_tv)); // 确认
        assertTrue(picker.isFinishing());
        // The chosen address is handed back as the path extra and is saved as the resident's image
        // on the server.
        assertEquals(chosen, shadowOf(picker).getResultIntent().getStringExtra("path"));
        assertEquals(chosen, resident().getString("image"));
    }

    @Test
    public void realNameVerificationWithFaceCapture() throws Exception {
        MeDataActivity editor = profileEditor();
        // The test requires user 2 to start with no face records, which the finally blocks of the
        // face tests keep true.
        assertEquals(0, operator("GET", "pms/api/v1/userFaces?userId=2", null).getJSONArray("data").size());
        tap(editor.findViewById(R.id.activity_medata_sname));
        IDImagOcrActivity form = next(editor);
        // Stays null until a face record is read, so the finally block deletes only a record that
        // was created.
        String id = null;
        try {
            // The ID card camera (OCR) is not on this device: it hands back nothing and the form stays as it was.
            tap(form.findViewById(R.id.paizhao));
            Activity idCamera = next(form);
            // The ID-card camera screen finishes at once; its empty result is passed back and the
            // first hint stays visible.
            assertTrue(idCamera.isFinishing());
            returnTo(form, idCamera);
            assertEquals(View.VISIBLE, form.findViewById(R.id.tishi1).getVisibility());

            tap(form.findViewById(R.id.activity_idocr_xj));
            // Submitting before a face is taken is refused with a toast.
            assertEquals("请录入人脸信息", toast(form));

            grantCamera();
            tap(form.findViewById(R.id.renlian));
            takeFacePhoto(form);
            // After the face is taken, the face button's text changes to 已录入.
            assertEquals("已录入", text(form, R.id.renlian));
            type(form, R.id.activity_idocr_idcard, "330106199001011234");
            type(form, R.id.activity_idocr_name, "张三");
            Thread.sleep(2100); // the button takes one tap in two seconds
            tap(form.findViewById(R.id.activity_idocr_xj));
            // The second submit finishes the form, and its result makes the editor show the name
            // as verified.
            assertTrue(form.isFinishing());
            returnTo(editor, form);
            assertEquals("已认证", text(editor, R.id.activity_medata_sname_tv));

            // The first face record of user 2 holds the ID number that was typed and a face
            // picture uploaded to the server.
            JSONObject face = operator("GET", "pms/api/v1/userFaces?userId=2", null).getJSONArray("data").getJSONObject(0);
            id = face.getString("id");
            assertEquals("330106199001011234", face.getString("idCard"));
            assertTrue(face.getString("faceUrl").startsWith(System.getProperty("ailinli.server") + "file/uploads/"));
        } finally {
            if (id != null) operator("DELETE", "pms/api/v1/userFaces/" + id, null); // later tests meet a resident without a face
        }
    }

    @Test
    public void reEnterAndRepairMyFace() throws Exception {
        // A face record with an old, server-relative address; since the check at the end requires
        // the configured server's full address, it passes only if retaking the face replaced it.
        String id = operator("POST", "pms/api/v1/userFaces", "{\"userId\":2,\"faceName\":\"人脸信息\",\"faceUrl\":\"/file/uploads/face-old.jpg\",\"communityId\":100}")
                .getJSONObject("data").getString("id");
        try {
            RootActivity root = meTab("C");
            tap(root.findViewById(R.id.face_manager));
            FaceManagerActivity faces = next(root);
            idle(0);
            RecyclerView list = faces.findViewById(R.id.face_list_recycler);
            // With one face on the server, the list has exactly one row, which opens the face
            // editor.
            assertEquals(1, list.getAdapter().getItemCount());
            tapRow(list, 0);
            FaceEditorActivity face = next(faces);

            tap(face.findViewById(R.id.toolbar_all_tv)); // 修复
            // Button 2 of the dialog confirms the repair; afterwards the server holds at least one
            // compare record for user 2.
            tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_all_button2));
            assertEquals("修复成功", toast(face));
            assertFalse(operator("GET", "pms/api/v1/hikCompares?userId=2", null).getJSONArray("data").isEmpty());

            grantCamera();
            tap(face.findViewById(R.id.restart));
            takeFacePhoto(face);
            // Retaking the face finishes the face editor with RESULT_OK.
            assertTrue(face.isFinishing());
            assertEquals(Activity.RESULT_OK, shadowOf(face).getResultCode());
            String url = operator("GET", "pms/api/v1/userFaces/" + id, null).getJSONObject("data").getString("faceUrl");
            assertTrue(url, url.startsWith(System.getProperty("ailinli.server") + "file/uploads/"));
        } finally {
            // The seeded face is always deleted, so later tests meet a resident without a face.
            operator("DELETE", "pms/api/v1/userFaces/" + id, null);
        }
    }

    @Test
    public void noFaceYetOffersToAddOne() throws Exception {
        RootActivity root = meTab("C");
        tap(root.findViewById(R.id.face_manager));
        FaceManagerActivity faces = next(root);
        idle(0);
        RecyclerView list = faces.findViewById(R.id.face_list_recycler);
        // With no face on the server, the list still has one row, the entry for adding a face.
        assertEquals(1, list.getAdapter().getItemCount());
        tapRow(list, 0); // 添加人脸...
        // Adding a face goes through the real-name form, not straight to the camera.
        assertEquals(IDImagOcrActivity.class, next(faces).getClass());
    }

    @Test
    public void staffSeesTheirCompanies() throws Exception {
        RootActivity root = meTab("B");
        // For staff the title shows the role text instead of Hi~ and the name.
        assertEquals("物业管理员", text(root, R.id.me_title));
        tap(root.findViewById(R.id.me_my_comy));
        MyCompanyActivity companies = next(root);
        LinearLayout rows = companies.findViewById(R.id.linear);
        // The staff account belongs to exactly one company, shown as one row with its name and the
        // role.
        assertEquals(1, rows.getChildCount());
        assertEquals("青禾物业服务有限公司", ((TextView) rows.getChildAt(0).findViewById(R.id.comy)).getText().toString());
        assertEquals("物业管理员", ((TextView) rows.getChildAt(0).findViewById(R.id.name2)).getText().toString());
    }

    @Test
    public void settingsCacheAgreementRatingFeedback() throws Exception {
        RootActivity root = meTab("C");
        tap(root.findViewById(R.id.me_set));
        SetActivity settings = next(root);
        tap(settings.findViewById(R.id.huancun));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_all_button2)); // 是的
        // Polls for the toast up to 200 times, sleeping 10 ms and idling 10 ms each time, so the
        // clearing gets some wall-clock time to finish; it stops as soon as the toast appears.
        for (int i = 0; i < 200 && !"清理完成".equals(toast(settings)); i++) {
            Thread.sleep(10);
            idle(10);
        }
        // If the toast never appeared within the polling, the test fails here.
        assertEquals("清理完成", toast(settings));
        // After clearing, the cache size reads 0.0Byte.
        assertEquals("当前缓存：0.0Byte", text(settings, R.id.m));

        tap(settings.findViewById(R.id.activity_set_xy));
        Intent web = shadowOf(settings).getNextStartedActivity();
        // The agreement opens as a web page whose url extra is this fixed address.
        assertEquals("https://app.example/agreement.html", web.getStringExtra("url"));
        tap(settings.findViewById(R.id.activity_set_pj));
        // Rating opens the market page for the app's package id.
        assertEquals("market://details?id=com.veldedor.ailinli", shadowOf(settings).getNextStartedActivity().getDataString());
        tap(settings.findViewById(R.id.activity_set_ts));
        // The feedback screen is compared by simple class name only.
        assertEquals("ProblemFeedbackActivity", next(settings).getClass().getSimpleName());
    }

    @Test
    public void requestAccountCancellation() throws Exception {
        RootActivity root = meTab("C");
        tap(root.findViewById(R.id.me_set));
        SetActivity settings = next(root);
        tap(settings.findViewById(R.id.zhuxiao));
        LogoutActivity form = next(settings);
        tap(form.findViewById(R.id.item_agreement));
        CancellationAgreementActivity agreement = next(form);
        assertEquals("注销协议", text(agreement, R.id.toolbar_all_title));

        // Asking to cancel before agreeing is refused with a toast.
        tap(form.findViewById(R.id.activity_set_quit));
        assertEquals("尚未同意\"注销协议\"", toast(form));
        // Tapping the read view agrees to the agreement, after which asking again shows a
        // confirmation dialog.
        tap(form.findViewById(R.id.read));
        tap(form.findViewById(R.id.activity_set_quit));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_all_button2)); // 申请注销
        assertEquals("注销申请已提交", toast(form));
        // Once the request is sent, the logout status flag in prefs is set.
        assertTrue(prefs().isLogoutStatus());
    }

    @Test
    public void shareTheAppWithoutWechat() throws Exception {
        RootActivity root = meTab("C");
        tap(root.findViewById(R.id.me_share));
        Dialog share = ShadowDialog.getLatestDialog();
        assertEquals("选择要分享到的平台", ((TextView) share.findViewById(R.id.dialog_title)).getText().toString());
        tap(share.findViewById(R.id.wx));
        // Choosing the messaging target closes the share dialog, then reports that the app it
        // needs is not installed on the test device.
        assertFalse(share.isShowing());
        assertEquals("请先安装微信应用", toast(root));
    }

    @Test
    public void staffSharesTheAppByQrCode() throws Exception {
        RootActivity root = meTab("B");
        tap(root.findViewById(R.id.me_share));
        Activity share = next(root);
        Bitmap code = ((BitmapDrawable) ((ImageView) share.findViewById(R.id.code)).getDrawable()).getBitmap();
        // The staff share screen draws its QR code as a bitmap 400 pixels wide.
        assertEquals(400, code.getWidth());
        tap(share.findViewById(R.id.activity_login_yezhu));
        // The group option of the share dialog gives the same not-installed toast as the
        // resident's share.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.group)); // 朋友圈
        assertEquals("请先安装微信应用", toast(share));
    }

    @Test
    public void readCommonProblems() throws Exception {
        RootActivity root = meTab("C");
        tap(root.findViewById(R.id.s));
        ProblemActivity faq = next(root);
        idle(0);
        RecyclerView list = faq.findViewById(R.id.community_list_recycler);
        // The questions sit in a LinearLayout inside the list row at position 1; it holds exactly
        // two questions.
        LinearLayout questions = list.getLayoutManager().findViewByPosition(1).findViewById(R.id.list);
        assertEquals(2, questions.getChildCount());
        View first = questions.getChildAt(0);
        assertEquals("如何报修？", ((TextView) first.findViewById(R.id.intopro)).getText().toString()); // newest first
        tap(first);
        Intent page = shadowOf(faq).getNextStartedActivity();
        // Tapping a question opens a page whose url ends with that question's path, id 981.
        assertTrue(page.getStringExtra("url"), page.getStringExtra("url").endsWith("/pms/api/v1/commonProblems/commonProblem/981"));
    }

    @Test
    public void aboutUs() throws Exception {
        RootActivity root = meTab("C");
        tap(root.findViewById(R.id.me_we));
        AboutMeActivity about = next(root);
        assertEquals("关于我们", text(about, R.id.toolbar_all_title));
        assertEquals("邻里", text(about, R.id.title));
        // The about screen shows the version text with the prefix 版本.
        assertEquals("版本 2.3.9", text(about, R.id.version));
    }
}
