package com.edu.community.util;

import com.edu.community.bean.AddressListBackBean;

/**
 * EventBus events of the app. Each nested class is one event; most carry nothing, the others carry
 * the value their subscribers read.
 */
public class MessageEvent {

    // ---------------------------------------------------------------- account

    /** Closes MainActivity (log out, token expired). */
    public static class CloseMainActivity {
    }

    /** Closes SettingActivity (after the password was changed, the user logs in again). */
    public static class CloseSettingActivity {
    }

    /** The avatar changed: url is the new picture (a URL or a local path). */
    public static class RefreshHead {
        private String url;

        public RefreshHead(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }
    }

    // ---------------------------------------------------------------- shop

    /** Goods search keyword from the shop tab ("" = none). */
    public static class SetKeyWords {
        private String keyWords;

        public SetKeyWords(String keyWords) {
            this.keyWords = keyWords;
        }

        public String getKeyWords() {
            return keyWords;
        }
    }

    /** Reload every goods list of the shop tab. */
    public static class RefreshShop {
    }

    /** A goods list finished loading: stop the shop tab's refresh header. */
    public static class StopRefreshShop {
    }

    /** The cart changed on the server: recount it. */
    public static class RefreshCart {
    }

    /** A cart row's quantity or selection changed: recompute the total. */
    public static class RefreshCartAmount {
    }

    /** A cart row was unselected: clear the "select all" mark. */
    public static class CancelSelectAll {
    }

    /** The delivery address chosen for an order. */
    public static class SetAddress {
        private AddressListBackBean.AddressBean addressBean;

        public SetAddress(AddressListBackBean.AddressBean addressBean) {
            this.addressBean = addressBean;
        }

        public AddressListBackBean.AddressBean getAddressBean() {
            return addressBean;
        }
    }

    /** The delivery addresses changed: reload the list. */
    public static class RefreshAddressList {
    }

    // ---------------------------------------------------------------- orders and payment

    /** Order search keyword of the order search screen. */
    public static class SetOrderKeyWords {
        private String keyWords;

        public SetOrderKeyWords(String keyWords) {
            this.keyWords = keyWords;
        }

        public String getKeyWords() {
            return keyWords;
        }
    }

    /** Orders changed: reload the order lists. */
    public static class RefreshOrderList {
    }

    /** An order list finished loading: stop the refresh header. */
    public static class StopRefreshOrderList {
    }

    /** A payment succeeded. */
    public static class PaySuccess {
    }

    // ---------------------------------------------------------------- services

    /** Repairs changed: reload the repair lists. */
    public static class RefreshRepairList {
    }

    /** A repair changed: reload its detail. */
    public static class RefreshRepairDetail {
    }

    /** A repair list finished loading: stop the refresh header. */
    public static class StopRefresh {
    }

    /** The move-out state changed: reload it. */
    public static class RefreshReturnRoom {
    }

    /** Visitors changed: reload the visitor list. */
    public static class RefreshVisitorList {
    }

    // ---------------------------------------------------------------- messages

    /** A message was read: reload the message list. */
    public static class RefreshMessage {
    }
}
