/*
 * Global constants and shared mutable state: build flags, storage paths, login state, sample image
 * URL arrays and the server endpoint table. The static fields can be read and written from any
 * class, with no locking, so each update is a separate write. In NetReq, endpoints are built by
 * string concatenation: IP_BASE is the root, REQ_APP and REQ_PAY branch from it, and each POST
 * constant appends a path to one of those.
 */
package com.lansanex.yx.config;

import android.os.Environment;

import com.lansanex.yx.bean.httpresult.UserResult;

import java.util.HashMap;

public class C {

    /**
     * static final boolean constants are inlined by the compiler into the classes that read them,
     * so changing either flag needs those classes recompiled.
     */
    public static final boolean DEVELOPER_MODE = true;
    public static final boolean TEST_DATA = true;

    /**
     * Limit of 20, held as a plain int constant that is also inlined at compile time.
     */
    public static final int MAX_SELECT_IMG = 20;

    /**
     * Computed once, when C is first loaded, from the external storage directory; it ends with a
     * slash, so a file name can be appended directly.
     */
    public static final String FILE_SAVEPATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/VV/Portrait/";
    /**
     * Relative path with no leading or trailing slash, unlike FILE_SAVEPATH, so joining it to a
     * directory or file name needs a separator.
     */
    public static final String IMAGE_CACHE_PATH = "vv/Cache";//拍摄的照片与剪切的图片存放的路径


    public static final long TIME_LOGIN_AGAIN = 604800L;//登录后间隔时间

    /**
     * Mutable and shared, starting as an empty string rather than null, so length() or
     * concatenation works before any value is set.
     */
    public static String gpsaddr="";

    /**
     * volatile makes writes to loginUid and login visible to other threads, but they are set by
     * separate writes and user is not volatile, so a reader can see one updated before the others;
     * -1 is the value before any assignment.
     */
    public static volatile int loginUid = -1;
    public static volatile boolean login = false;
    public static UserResult.User user = null;
    /**
     * The array reference is final but its elements can still be reassigned; all six entries hold
     * the same URL.
     */
    public static final String[] icon_urls = new String[]{ // 头像
           "http://img0.imgtn.bdimg.com/it/u=150237755,4294706681&fm=23&gp=0.jpg",
           "http://img0.imgtn.bdimg.com/it/u=150237755,4294706681&fm=23&gp=0.jpg",
           "http://img0.imgtn.bdimg.com/it/u=150237755,4294706681&fm=23&gp=0.jpg",
           "http://img0.imgtn.bdimg.com/it/u=150237755,4294706681&fm=23&gp=0.jpg",
           "http://img0.imgtn.bdimg.com/it/u=150237755,4294706681&fm=23&gp=0.jpg",
           "http://img0.imgtn.bdimg.com/it/u=150237755,4294706681&fm=23&gp=0.jpg",
    };
    /**
     * Twelve entries; the last six repeat the first six in the same order, so index i and index i
     * + 6 give the same URL.
     */
    public static final String[] content_imgs = new String[]{
            "http://img3.imgtn.bdimg.com/it/u=606550060,1291052189&fm=21&gp=0.jpg", // 内容图片
            "http://s.tang-mao.com/Uploads/Editor/2015-05-29/1432892469570136.jpg",
            "http://img4.imgtn.bdimg.com/it/u=3107613829,3873828763&fm=21&gp=0.jpg",
            "http://img5.imgtn.bdimg.com/it/u=2347600722,3269434251&fm=11&gp=0.jpg",
            "http://img3.imgtn.bdimg.com/it/u=2082859109,1629718846&fm=21&gp=0.jpg",
            "http://img2.imgtn.bdimg.com/it/u=2707986909,2206501983&fm=21&gp=0.jpg",
            "http://img3.imgtn.bdimg.com/it/u=606550060,1291052189&fm=21&gp=0.jpg",
            "http://s.tang-mao.com/Uploads/Editor/2015-05-29/1432892469570136.jpg",
            "http://img4.imgtn.bdimg.com/it/u=3107613829,3873828763&fm=21&gp=0.jpg",
            "http://img5.imgtn.bdimg.com/it/u=2347600722,3269434251&fm=11&gp=0.jpg",
            "http://img3.imgtn.bdimg.com/it/u=2082859109,1629718846&fm=21&gp=0.jpg",
            "http://img2.imgtn.bdimg.com/it/u=2707986909,2206501983&fm=21&gp=0.jpg",
    };


    /**
     * Shared non-volatile long starting at 0; with no synchronization, a value written on one
     * thread may not be seen at once on another.
     */
    public static long sendCardtime=0;


    /**
     * Interface fields are implicitly public static final, so each map is one shared instance,
     * created empty; HashMap has no synchronization of its own.
     */
    public interface DanmakuConfig {

        HashMap<Integer, Integer> MAX_LIENS_Pair = new HashMap<Integer, Integer>();
        HashMap<Integer, Boolean> OVERLAPPING_ENABLE_PAIR = new HashMap<Integer, Boolean>();

    }


    public interface USER {
        String APP_CONFIG = "config";

    }

    /**
     * VERSION is a compile-time constant of 1; changing it requires recompiling every class that
     * reads it.
     */
    public interface Db {
        int VERSION = 1;
    }

    public interface NetReq {
        /**
         * 请求码所需要的一些条件配置
         */
        public static final String IP_BASE = "https://api.example/";

        /**
         * Paths under app/ on IP_BASE; for example, login resolves to IP_BASE followed by
         * app/user/login.
         */
        String REQ_APP = IP_BASE+"app/";
        /**
         * Root used only by payment and balancePayment below; every other POST entry builds on
         * REQ_APP.
         */
        public static final String REQ_PAY = IP_BASE+"pingxx/";


        /**
         * Declares no members; every endpoint lives in POST.
         */
        interface GET {

        }

        /**
         * Every member is an implicit public static final String, so the explicit public modifiers
         * change nothing; sysMsgDetail ends with an id= query parameter, so the caller appends an
         * id to it.
         */
        static interface POST {
            String sms=REQ_APP+"qt/sendMsg";
            String register4=REQ_APP+"user/register4";

            String resetpwd=REQ_APP+"user/resetpwd";

            String login=REQ_APP+"user/login";

            String updateUser=REQ_APP+"user/updateUser";
            String updatepwd=REQ_APP+"user/updatepwd";
            String getUser=REQ_APP+"user/getUser";
            String plogGroup=REQ_APP+"activity/plogGroup";
            String label=REQ_APP+"activity/label";
            String party=REQ_APP+"activity/party";
            String payment=REQ_PAY+"payment";
            String balancePayment=REQ_PAY+"balancePayment";

            String share=REQ_APP+"user/share";

            String imgUpload=REQ_APP+"qt/imgUpload";
            String mediaUpload=REQ_APP+"qt/mediaUpload";

            String addAlbum=REQ_APP+"user/addAlbum";
            String addLuckyLog=REQ_APP+"user/addLuckyLog";

            String myParty=REQ_APP+"activity/myParty";

            //首页轮转图
            String getBanner = REQ_APP + "qt/getBanner";
            //帮助中心
            String help = REQ_APP + "qt/help";
            //系统消息
            String sysMsg = REQ_APP + "qt/sysMsg";
            //系统消息详情
            String sysMsgDetail = REQ_APP + "qt/content?isshow=1&id=";
            //举报信息
            String addReport = REQ_APP + "qt/addReport";
            //意见反馈
            public String addOpinion =REQ_APP +"qt/addOpinion";
            //附近的人
            public String peopleNearby =REQ_APP +"user/peopleNearby";
            //添加粉丝（添加关注）
            public String addFriends =REQ_APP +"user/addFriends";
            //添加评论（添加突然而至评论）
            public String addTlog =REQ_APP +"activity/addTlog";
            //用户相册
            public String albumList =REQ_APP +"user/albumList";
            //删除相册
            public String delAlbum =REQ_APP +"user/delAlbum";
            //通用-关于我们，帮助中心
            public String getAgreement =REQ_APP +"qt/getAgreement";
            //积分榜、幸运榜、送出榜、情书(字段)、幸运值
            public String myLucky =REQ_APP +"user/myLucky";
            //添加请客
            public String addTreat =REQ_APP +"activity/addTreat";
            //列出请客列表
            public String treatList =REQ_APP +"activity/treatList";
            //清客详情
            public String treatDetail =REQ_APP +"activity/treatDetail";
            //删除清客
            public String delTreat =REQ_APP +"activity/delTreat";
            //充值记录
            public String getRecharge =REQ_APP +"user/getRecharge";
            //红娘卖萌
            public String getFigure =REQ_APP +"user/getFigure";
            //添加评论
            public String addComment =REQ_APP +"activity/addComment";
            //用户评论列表
            public String commentList =REQ_APP +"activity/commentList";
            //删除用户评论
            public String delComment =REQ_APP +"activity/delComment";
            //行业列表
            public String getIndustry =REQ_APP +"user/getIndustry";
            //名片明信片
            public String getPostcard =REQ_APP +"user/getPostcard";
            //活动详情
            public String partyDetail =REQ_APP +"activity/partyDetail";
            //用户列表
            public String userList =REQ_APP +"user/userList";
            //好友备注
            public String getFriendsNote =REQ_APP +"user/getFriendsNote";
            public String getVolume =REQ_APP +"user/getVolume";
            //筛选地区（商圈）
            public String getArea =REQ_APP +"qt/getArea";
            //明信片发送
            public String addPostcardLog =REQ_APP +"user/addPostcardLog";
            //添加好友备注
            public String addFriendsNote =REQ_APP +"user/addFriendsNote";
            //积分积分、幸运值兑换情书
            public String addCare =REQ_APP +"qt/addCare";
            //修改积分积分、幸运值兑换情书状态
            public String updateCare =REQ_APP +"qt/updateCare";
            //情书列表
            public String getCare =REQ_APP +"qt/getCare";
            //清客参加人数
            public String countMyTreat =REQ_APP +"activity/countMyTreat";
            //用户参与的活动
            public String myCommentList =REQ_APP +"activity/myCommentList";
            //用户的清客活动
            public String myTreatList =REQ_APP +"activity/myTreatList";
            //明信片收到列表
            public String findPostcardLog =  REQ_APP +"user/findPostcardLog";
            /**
             * Last entry; like the rest it is a compile-time constant string, fixed when this
             * class is compiled.
             */
            public String getHobby=REQ_APP +"user/getHobby";
        }
    }


}
