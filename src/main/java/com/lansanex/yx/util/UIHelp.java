/*
 * Opens app screens and wires up list views for the callers. Each toX helper builds an explicit
 * Intent for one target Activity and puts its arguments in extras under fixed keys that the target
 * reads. It then hands the Intent to slideStartActivity for plain navigation, or to
 * slideStartActivityForResult when the caller expects a value back. In the second case the request
 * code is a constant taken from the target class, so the caller's onActivityResult can match the
 * reply. Every path casts the given Context to Activity, so callers must pass an Activity.
 * setSuperListView is separate and only applies shared list settings.
 */
package com.lansanex.yx.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.ListAdapter;

import com.hyphenate.chatuidemo.ui.ChatActivity;
import com.raltaren.superlistview.OnMoreListener;
import com.raltaren.superlistview.SuperListview;
import com.lansanex.yx.R;
import com.lansanex.yx.aty.AddFriendActivty;
import com.lansanex.yx.aty.AddQingkeActivity;
import com.lansanex.yx.aty.AddTopActivity;
import com.lansanex.yx.aty.BaoMingUserListActivity;
import com.lansanex.yx.aty.CardActivity;
import com.lansanex.yx.aty.ChoseCheckBoxListActivty;
import com.lansanex.yx.aty.ChoseCityActivty;
import com.lansanex.yx.aty.ChoseHangyeActivty;
import com.lansanex.yx.aty.ChoseListActivty;
import com.lansanex.yx.aty.ChoseSearchFriendActivity;
import com.lansanex.yx.aty.ChoseUserDijiaActivity;
import com.lansanex.yx.aty.CommentListActivity;
import com.lansanex.yx.aty.EditQianmingActivty;
import com.lansanex.yx.aty.GuanHuaiActivty;
import com.lansanex.yx.aty.ImageBroseActivity;
import com.lansanex.yx.aty.JoinPalaceActivity;
import com.lansanex.yx.aty.JuBaoActivty;
import com.lansanex.yx.aty.MainActivity;
import com.lansanex.yx.aty.NearListShaiXuanActivity;
import com.lansanex.yx.aty.NoticeDetailsActivty;
import com.lansanex.yx.aty.PalaceDetailsActivity;
import com.lansanex.yx.aty.PartyActivity;
import com.lansanex.yx.aty.PayActivity;
import com.lansanex.yx.aty.PayCZActivity;
import com.lansanex.yx.aty.PhotoActivity;
import com.lansanex.yx.aty.PhotoListActivity;
import com.lansanex.yx.aty.PublishPostActivity;
import com.lansanex.yx.aty.QingkeActivity;
import com.lansanex.yx.aty.QingkeListActivity;
import com.lansanex.yx.aty.QingkeShaiXuanActivity;
import com.lansanex.yx.aty.SearchGuildUserActivity;
import com.lansanex.yx.aty.SendCommentActivty;
import com.lansanex.yx.aty.UserDetailsActivity;
import com.lansanex.yx.aty.UserHuoDongActivity;
import com.lansanex.yx.aty.VideoActivity;
import com.lansanex.yx.bean.httpresult.CommonResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class UIHelp {

    /**
     * Casts the context to Activity and starts the intent with no options bundle, so no custom
     * transition is requested here. An application or service context fails the cast with a
     * ClassCastException, and nothing here catches it.
     */
    public static void slideStartActivity(Context context, Intent intent) {
        ((Activity) context).startActivity(intent);
    }

    public static void slideStartActivityForResult(Context context, Intent intent, int requestCode) {
        // Builds an options bundle from the slide_in_from_right and slide_out_from_left animation
        // resources, so the new screen plays that custom transition.
        ActivityOptionsCompat options = ActivityOptionsCompat.makeCustomAnimation(context, R.anim.slide_in_from_right, R.anim.slide_out_from_left);
        try {
            // The reply arrives in the calling Activity's onActivityResult with this requestCode.
            // The catch swallows any Throwable, including a failed cast of a non-Activity context.
            // The caller then gets no screen and no error.
            ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, options.toBundle());
        } catch (Throwable e) {
        }
    }

    public static void toMain(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        // CLEAR_TOP means that if MainActivity is already in the task, the activities above it are
        // finished and it is reused, instead of a second copy being stacked on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        slideStartActivity(context, intent);
    }

    /**
     * 启动图片浏览器
     */
    public static void toImageBrowse(Context context, ArrayList<String> imgs, int position) {
        // "position" is the index in imgs of the image to show first; the whole path list travels
        // under "imgs".
        Intent intent = new Intent(context, ImageBroseActivity.class);
        intent.putExtra("position", position);
        intent.putStringArrayListExtra("imgs", imgs);
        slideStartActivity(context, intent);
    }

    /**
     * 跳转Activity
     */
    public static void toAnotherActivity(Context context, Class cla) {
        Intent localIntent = new Intent(context, cla);
        // NEW_TASK is set on both toAnotherActivity overloads; no other helper in this class sets
        // it.
        localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        slideStartActivity(context, localIntent);
    }

    /**
     * 跳转Activity
     */
    public static void toAnotherActivity(Context context, Class cla, Map<String, String> dataMap) {
        Intent localIntent = new Intent(context, cla);
        // Copies every map entry into a String extra. The raw casts assume String keys and values,
        // and a null map throws at entrySet. An empty map simply sends no extras.
        Iterator iter = dataMap.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            localIntent.putExtra((String) entry.getKey(), (String) entry.getValue());
        }
        localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        slideStartActivity(context, localIntent);
    }


    public static void toPublishPost(Context context) {
        Intent intent = new Intent(context, PublishPostActivity.class);
        slideStartActivity(context, intent);
    }

    /**
     * Like most helpers below, the single argument travels under the key "id", so the target
     * screen must read exactly that key.
     */
    public static void toUserDetails(Context context, String id) {
        Intent intent = new Intent(context, UserDetailsActivity.class);
        intent.putExtra("id", id);
        slideStartActivity(context, intent);
    }

    public static void toCard(Context context, String id) {
        Intent intent = new Intent(context, CardActivity.class);
        intent.putExtra("id", id);
        slideStartActivity(context, intent);
    }


    public static void toUserHuodong(Context context, String id) {
        Intent intent = new Intent(context, UserHuoDongActivity.class);
        intent.putExtra("id", id);
        slideStartActivity(context, intent);
    }

    public static void toPalaceDetails(Context context) {
        Intent intent = new Intent(context, PalaceDetailsActivity.class);
        slideStartActivity(context, intent);
    }

    public static void toAddTop(Context context) {
        Intent intent = new Intent(context, AddTopActivity.class);
        slideStartActivity(context, intent);
    }

    public static void toJoinPalace(Context context) {
        Intent intent = new Intent(context, JoinPalaceActivity.class);
        slideStartActivity(context, intent);
    }

    /**
     * The target reads its header text from the "title" extra; the same key is used by the list,
     * city and add-qingke helpers.
     */
    public static void toQingkeList(Context context, String title) {
        Intent intent = new Intent(context, QingkeListActivity.class);
        intent.putExtra("title", title);
        slideStartActivity(context, intent);
    }

    public static void toQingkeDetails(Context context, String id) {
        Intent intent = new Intent(context, QingkeActivity.class);
        intent.putExtra("id", id);
        slideStartActivity(context, intent);
    }

    public static void toChoselist(Context context, ArrayList<String> list, String title) {
        Intent intent = new Intent(context, ChoseListActivty.class);
        intent.putStringArrayListExtra("list", list);
        intent.putExtra("title", title);
        // The chosen value comes back to the caller under ChoseListActivty.TEXT_REQUEST.
        slideStartActivityForResult(context, intent, ChoseListActivty.TEXT_REQUEST);
    }

    /**
     * This method and toChoseShenCaiCheckboxlist open the same screen with the same request code
     * ChoseCheckBoxListActivty.TEXT_REQUEST. A caller that uses both must tell the replies apart
     * by something other than the code.
     */
    public static void toChoseCheckboxlist(Context context, ArrayList<String> list, String title) {
        Intent intent = new Intent(context, ChoseCheckBoxListActivty.class);
        intent.putStringArrayListExtra("list", list);
        intent.putExtra("title", title);
        slideStartActivityForResult(context, intent, ChoseCheckBoxListActivty.TEXT_REQUEST);
    }

    public static void toChoseShenCaiCheckboxlist(Context context, ArrayList<String> list, String title, int num) {
        Intent intent = new Intent(context, ChoseCheckBoxListActivty.class);
        intent.putStringArrayListExtra("list", list);
        intent.putExtra("title", title);
        // "num" is the only extra that separates this launch from toChoseCheckboxlist.
        intent.putExtra("num", num);
        slideStartActivityForResult(context, intent, ChoseCheckBoxListActivty.TEXT_REQUEST);
    }

    public static void toChoseCity(Context context, String title) {
        Intent intent = new Intent(context, ChoseCityActivty.class);
        intent.putExtra("title", title);
        // The result returns under ChoseCityActivty.CITY_REQUEST.
        slideStartActivityForResult(context, intent, ChoseCityActivty.CITY_REQUEST);
    }

    public static void toEditQianming(Context context, String text) {
        Intent intent = new Intent(context, EditQianmingActivty.class);
        // The current text is passed in under "text" so the edit screen can start from it; the
        // edited value returns under EditQianmingActivty.TEXT_REQUEST.
        intent.putExtra("text", text);
        slideStartActivityForResult(context, intent, EditQianmingActivty.TEXT_REQUEST);
    }

    public static void toHangYe(Context context) {
        Intent intent = new Intent(context, ChoseHangyeActivty.class);
        // No extras are sent; the selection returns under ChoseHangyeActivty.HANGYE_REQUEST.
        slideStartActivityForResult(context, intent, ChoseHangyeActivty.HANGYE_REQUEST);
    }

    public static void toPhotoList(Context context, String id) {
        Intent intent = new Intent(context, PhotoListActivity.class);
        intent.putExtra("id", id);
        slideStartActivity(context, intent);
    }

    public static void toAddQingke(Context context, String title) {
        Intent intent = new Intent(context, AddQingkeActivity.class);
        intent.putExtra("title", title);
        slideStartActivity(context, intent);
    }

    public static void toVideo(Context context, String url) {
        Intent intent = new Intent(context, VideoActivity.class);
        // The target receives the media location as a plain string under "url"; nothing here
        // checks it.
        intent.putExtra("url", url);
        slideStartActivity(context, intent);
    }

    public static void toParty(Context context, String id) {
        Intent intent = new Intent(context, PartyActivity.class);
        intent.putExtra("id", id);
        slideStartActivity(context, intent);
    }

    public static void toAddFriend(Context context, String id) {
        Intent intent = new Intent(context, AddFriendActivty.class);
        intent.putExtra("id", id);
        slideStartActivity(context, intent);
    }

    public static void toChoseDiJia(Context context) {
        Intent intent = new Intent(context, ChoseUserDijiaActivity.class);
        // No extras are sent; the reply uses ChoseUserDijiaActivity.TEXT_REQUEST.
        slideStartActivityForResult(context, intent, ChoseUserDijiaActivity.TEXT_REQUEST);
    }

    public static void toBaoMingUsers(Context context, List<CommonResult.User> list) {
        Intent intent = new Intent(context, BaoMingUserListActivity.class);
        // The cast succeeds only if the runtime List type is Serializable, such as ArrayList. Its
        // CommonResult.User elements must also serialize when the Intent is parceled.
        intent.putExtra("list", (Serializable) list);
        slideStartActivity(context, intent);
    }


    public static void toQingkeShaiXuan(Context context) {
        Intent intent = new Intent(context, QingkeShaiXuanActivity.class);
        slideStartActivityForResult(context, intent, QingkeShaiXuanActivity.TEXT_REQUEST);
    }

    public static void toJubao(Context context, String id) {
        Intent intent = new Intent(context, JuBaoActivty.class);
        intent.putExtra("id", id);
        slideStartActivity(context, intent);
    }

    public static void toCommnetList(Context context, String id) {
        Intent intent = new Intent(context, CommentListActivity.class);
        intent.putExtra("id", id);
        slideStartActivity(context, intent);
    }

    /**
     * All five identifiers go across unchanged as String extras under their own parameter names;
     * the target reads each key separately.
     */
    public static void toAddCommnet(Context context, String aid, String objid, String vtype, String buserid, String title) {
        Intent intent = new Intent(context, SendCommentActivty.class);
        intent.putExtra("aid", aid);
        intent.putExtra("objid", objid);
        intent.putExtra("vtype", vtype);
        intent.putExtra("buserid", buserid);
        intent.putExtra("title", title);
        slideStartActivity(context, intent);
    }

    public static void toGuanHuai(Context context) {
        Intent intent = new Intent(context, GuanHuaiActivty.class);
        slideStartActivity(context, intent);
    }

    public static void toSearchUser(Context context) {
        Intent intent = new Intent(context, ChoseSearchFriendActivity.class);
        slideStartActivityForResult(context, intent, ChoseSearchFriendActivity.CHOSE_REQUEST);
    }


    public static void toNotice(Context context, String id) {
        Intent intent = new Intent(context, NoticeDetailsActivty.class);
        intent.putExtra("id", id);
        slideStartActivity(context, intent);
    }

    /**
     * money and max are put as int extras, so the target must read them with getIntExtra under the
     * same keys.
     */
    public static void toPay(Context context, String aid, String type, int money, int max) {
        Intent intent = new Intent(context, PayActivity.class);
        intent.putExtra("max", max);
        intent.putExtra("money", money);
        intent.putExtra("type", type);
        intent.putExtra("aid", aid);
        slideStartActivity(context, intent);
    }

    public static void toPayCZ(Context context) {
        Intent intent = new Intent(context, PayCZActivity.class);
        slideStartActivity(context, intent);
    }

    public static void toChat(Context context, String id) {
        Intent intent = new Intent(context, ChatActivity.class);
        // ChatActivity takes the peer id under "userId".
        intent.putExtra("userId", id);
        slideStartActivity(context, intent);
    }

    public static void toChatGroup(Context context, String id) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("userId", id);
        // toChatGroup differs from toChat only by this "chatType" extra of 2.
        intent.putExtra("chatType", 2);
        slideStartActivity(context, intent);
    }

    public static void toPhoto(Context context, int position, List<CommonResult.Image> imageInfos) {
        // A null image list returns without navigating. An empty list is still passed through,
        // together with the given position.
        if (imageInfos == null) {
            return;
        }
        Intent intent = new Intent(context, PhotoActivity.class);
        intent.putExtra("param_position", position);
        intent.putExtra("param_images", (Serializable) imageInfos);
        slideStartActivity(context, intent);
    }

    public static void toNearShaiXuan(Context context) {
        Intent intent = new Intent(context, NearListShaiXuanActivity.class);
        // The filter choice returns under NearListShaiXuanActivity.NEARSHAIXUAN_REQUEST.
        slideStartActivityForResult(context, intent, NearListShaiXuanActivity.NEARSHAIXUAN_REQUEST);
    }


    public static void toSearchGuildUser(Context context) {
        Intent intent = new Intent(context, SearchGuildUserActivity.class);
        slideStartActivity(context, intent);
    }


    /**
     * 设置superlistView属性
     */
    public static void setSuperListView(SuperListview mListview, ListAdapter mAdapter, OnMoreListener onMoreListener,
                                        SwipeRefreshLayout.OnRefreshListener refreshListener, String tips) {

        // The adapter is attached before the listeners, so the paging and refresh callbacks act on
        // a list that already has data.
        mListview.setAdapter(mAdapter);
        // Registers onMoreListener for load-more paging, with 1 passed as the library's second
        // argument.
        mListview.setupMoreListener(onMoreListener, 1);
        // The refresh view is enabled explicitly before its listener is set, so pull-to-refresh
        // reaches refreshListener.
        mListview.getSwipeToRefresh().setEnabled(true);
        mListview.getSwipeToRefresh().setOnRefreshListener(refreshListener);
        // The same color is given four times, so the refresh spinner shows a single color
        // throughout.
        mListview.getSwipeToRefresh().setColorSchemeResources(R.color.main_color, R.color.main_color, R.color.main_color, R.color.main_color);
        // Uses layout_listempty as the list's empty view; the tips argument is not applied
        // anywhere in this method.
        mListview.setEmptyLayout(R.layout.layout_listempty);
    }
}
