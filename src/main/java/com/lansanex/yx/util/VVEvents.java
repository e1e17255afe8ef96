/*
 * Event classes that screens send each other, with optional refresh flags or a user id as their
 * only payload.
 */
package com.lansanex.yx.util;

public class VVEvents {
    public static  class OpenShareMain {

    }

    public static class RefreshContactListFragment{
        public boolean justRefresh;
    }

    /**
     * 刷新聊天列表最后一条数据
     */
    public static  class RefreshChatListLast {
    }

    public static  class SendCardChatFragment {
        public String userid;

    }
    /**
     * 刷新聊天界面
     */
    public static  class RefreshChatFragment {
    }
    public static class RefreshConversationListFragment{
        public boolean justRefresh;
    }
}
