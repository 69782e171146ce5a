/*
 * Stand-in for the community server (part of it): the community shop - categories, goods,
 * comments, favourites, cart, delivery addresses and orders. Order states: 0 已取消, 1 待付款,
 * 2 待发货, 3 待收货, 9 待评价 (canPJ 1) / 已完成 (canPJ 0).
 */
package communityserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import communityserver.Api.Fail;
import communityserver.Api.Req;
import communityserver.Api.Route;

import static communityserver.Api.obj;
import static communityserver.Api.ok;
import static communityserver.Api.page;
import static communityserver.Api.payParams;

final class ShopRoutes {

    private ShopRoutes() {
    }

    static void register(Map<String, Route> r) {
        registerGoods(r);
        registerCart(r);
        registerAddresses(r);
        registerOrders(r);
    }

    // ------------------------------------------------------------------ goods, comments, favourites

    private static void registerGoods(Map<String, Route> r) {
        r.put("getListStoreCategory", (s, q) -> {
            List<Object> rows = new ArrayList<>();
            for (State.Category c : s.categories) rows.add(obj("categoryPid", c.categoryPid, "categoryName", c.categoryName));
            return page(rows, q);
        });

        // categoryId 0 = every category; orderBy 0 综合 (by id), 1 销量 desc, 3 价格 asc, 4 价格 desc.
        r.put("getListStoreGoods", (s, q) -> {
            String words = q.text("keyWords").toLowerCase();
            int category = q.integer("categoryId", 0);
            List<State.Goods> list = new ArrayList<>();
            for (State.Goods g : s.goods) {
                if (category != 0 && g.categoryId != category) continue;
                if (!words.isEmpty() && !g.goodsName.toLowerCase().contains(words)) continue;
                list.add(g);
            }
            switch (q.integer("orderBy", 0)) {
                case 1:
                    list.sort(Comparator.comparingInt((State.Goods g) -> g.goodsSaleCount).reversed());
                    break;
                case 3:
                    list.sort(Comparator.comparingDouble(g -> g.goodsPrice));
                    break;
                case 4:
                    list.sort(Comparator.comparingDouble((State.Goods g) -> g.goodsPrice).reversed());
                    break;
                default:
                    list.sort(Comparator.comparingInt(g -> g.id));
            }
            List<Object> rows = new ArrayList<>();
            for (State.Goods g : list) rows.add(goodsFields(q, g, new LinkedHashMap<>()));
            return page(rows, q);
        });

        r.put("getDetailStoreGoods", (s, q) -> {
            State.Goods g = s.goods(q.integer("goodsId"));
            List<Object> pics = new ArrayList<>();
            for (String p : g.pics) pics.add(obj("picPath", q.url(p), "picType", 1));
            Map<String, Object> data = goodsFields(q, g, new LinkedHashMap<>());
            data.put("isCollect", s.collections.contains(g.id) ? 1 : 0);
            data.put("picList", pics);
            return ok(data);
        });

        r.put("getListStoreGoodsComment", (s, q) -> {
            State.Goods g = s.goods(q.integer("goodsId"));
            List<Object> rows = new ArrayList<>();
            int good = 0;
            for (int i = s.comments.size() - 1; i >= 0; i--) {
                State.Comment c = s.comments.get(i);
                if (c.goodsId != g.id) continue;
                if (c.level >= 4) good++;
                List<Object> pics = new ArrayList<>();
                for (String p : c.pics) pics.add(obj("picPath", q.url(p)));
                rows.add(obj("tenant_name", c.tenantName, "account_avatar", q.url(c.avatar),
                        "comment_level", c.level, "comment_content", c.content, "picList", pics));
            }
            List<Object> slice = Api.slice(rows, q);
            if (slice == null) return Api.noObject();
            return ok(obj("resultMap", obj("count", rows.size(), "goodRate", Math.round(100f * good / rows.size()),
                    "list", slice)));
        });

        // Toggles; a favourite's id is its goods id.
        r.put("changeTenantCollection", (s, q) -> {
            State.Goods g = s.goods(q.integer("goodsId"));
            if (s.collections.remove(Integer.valueOf(g.id))) return ok("取消收藏成功", null);
            s.collections.add(g.id);
            return ok("收藏成功", null);
        });

        r.put("getListTenantCollection", (s, q) -> {
            List<Object> rows = new ArrayList<>();
            for (int i = s.collections.size() - 1; i >= 0; i--) {
                State.Goods g = s.goods(s.collections.get(i));
                rows.add(obj("id", g.id, "goods_id", g.id, "goods_name", g.goodsName,
                        "goods_cover", q.url(g.goodsCover), "goods_price", g.goodsPrice));
            }
            return page(rows, q);
        });
    }

    private static Map<String, Object> goodsFields(Req q, State.Goods g, Map<String, Object> m) {
        m.put("id", g.id);
        m.put("goodsName", g.goodsName);
        m.put("goodsBrief", g.goodsBrief);
        m.put("goodsSize", g.goodsSize);
        m.put("goodsCover", q.url(g.goodsCover));
        m.put("goodsPrice", g.goodsPrice);
        m.put("goodsMarketPrice", g.goodsMarketPrice);
        m.put("goodsFreight", g.goodsFreight);
        m.put("goodsSaleCount", g.goodsSaleCount);
        m.put("goodsDescription", g.goodsDescription);
        return m;
    }

    // ------------------------------------------------------------------ cart

    private static void registerCart(Map<String, Route> r) {
        r.put("addStoreCart", (s, q) -> {
            State.Goods g = s.goods(q.integer("goodsId"));
            int quantity = q.integer("quantity");
            State.CartItem item = null;
            for (State.CartItem c : s.cart) if (c.goodsId == g.id) item = c;
            if (item == null) s.cart.add(new State.CartItem(g.id, quantity));
            else item.quantity += quantity;
            return ok("加入购物车成功", null);
        });

        r.put("countCartGoods", (s, q) -> ok(obj("count", cartCount(s))));

        r.put("getListCartGoods", (s, q) -> {
            List<Object> rows = new ArrayList<>();
            for (State.CartItem c : s.cart) {
                State.Goods g = s.goods(c.goodsId);
                rows.add(obj("goodsId", g.id, "goods_name", g.goodsName, "goods_cover", q.url(g.goodsCover),
                        "goods_price", g.goodsPrice, "goods_quantity", c.quantity));
            }
            return page(rows, q);
        });

        // The body is the whole cart afterwards: [{"goodsId":int,"quantity":int}...].
        r.put("updateCartGoods", (s, q) -> {
            List<State.CartItem> fresh = items(s, q);
            s.cart.clear();
            s.cart.addAll(fresh);
            return ok("购物车已更新", null);
        });

        r.put("delCartGoods", (s, q) -> {
            s.cart.clear();
            return ok("购物车已清空", null);
        });
    }

    private static int cartCount(State s) {
        int n = 0;
        for (State.CartItem c : s.cart) n += c.quantity;
        return n;
    }

    /** [{"goodsId","quantity"}...] from the body, checked, same goods merged. */
    private static List<State.CartItem> items(State s, Req q) {
        Map<Integer, State.CartItem> merged = new LinkedHashMap<>();
        for (JsonElement e : q.array()) {
            JsonObject o = e.getAsJsonObject();
            State.Goods g = s.goods(o.get("goodsId").getAsInt());
            int quantity = o.get("quantity").getAsInt();
            State.CartItem item = merged.get(g.id);
            if (item == null) merged.put(g.id, new State.CartItem(g.id, quantity));
            else item.quantity += quantity;
        }
        return new ArrayList<>(merged.values());
    }

    // ------------------------------------------------------------------ delivery addresses

    private static void registerAddresses(Map<String, Route> r) {
        r.put("getListDeliveryAddress", (s, q) -> {
            List<State.Address> list = new ArrayList<>(s.addresses);
            list.sort(Comparator.comparingInt((State.Address a) -> -a.isDefault).thenComparingInt(a -> a.id));
            List<Object> rows = new ArrayList<>();
            for (State.Address a : list) {
                rows.add(obj("id", a.id, "deliveryName", a.deliveryName, "deliveryTel", a.deliveryTel,
                        "provinceCode", a.provinceCode, "cityCode", a.cityCode, "countyCode", a.countyCode,
                        "address", a.address, "isDefault", a.isDefault));
            }
            return page(rows, q);
        });

        // id 0 adds, another id edits; isDefault 1 clears the other defaults.
        r.put("saveDeliveryAddress", (s, q) -> {
            if (!q.text("deliveryTel").matches("[0-9+\\- ]{5,20}")) throw new Fail("请填写正确的联系电话");
            int id = q.integer("id", 0);
            State.Address a;
            if (id == 0) {
                a = new State.Address();
                a.id = State.nextId(s.addresses, x -> x.id);
            } else {
                a = s.address(id);
            }
            a.deliveryName = q.text("deliveryName");
            a.deliveryTel = q.text("deliveryTel");
            a.provinceCode = q.text("provinceCode");
            a.cityCode = q.text("cityCode");
            a.countyCode = q.text("countyCode");
            a.address = q.text("address");
            a.isDefault = q.integer("isDefault", 0) == 1 || s.addresses.isEmpty() ? 1 : 0;
            if (id == 0) s.addresses.add(a);
            if (a.isDefault == 1) for (State.Address other : s.addresses) if (other != a) other.isDefault = 0;
            return ok("保存成功", null);
        });

        r.put("delDeliveryAddress", (s, q) -> {
            State.Address a = s.address(q.integer("id"));
            s.addresses.remove(a);
            if (a.isDefault == 1 && !s.addresses.isEmpty()) s.addresses.get(0).isDefault = 1;
            return ok("删除成功", null);
        });
    }

    // ------------------------------------------------------------------ orders

    private static void registerOrders(Map<String, Route> r) {
        r.put("createOrder", (s, q) -> createOrder(s, q, false));
        r.put("createOrderFormCart", (s, q) -> createOrder(s, q, true));

        // state 10 = all, else that state; keyWords matches goods names.
        r.put("getListStoreOrders", (s, q) -> {
            int state = q.integer("state", 10);
            String words = q.text("keyWords").toLowerCase();
            List<State.Order> list = new ArrayList<>(s.orders);
            list.sort(Comparator.comparingInt((State.Order o) -> o.orderId).reversed());
            List<Object> rows = new ArrayList<>();
            for (State.Order o : list) {
                if (state != 10 && o.state != state) continue;
                if (!words.isEmpty() && !matches(s, o, words)) continue;
                Map<String, Object> row = flags(o);
                row.put("head", obj("orderId", o.orderId, "orderSn", o.orderSn, "state", o.state,
                        "stateDes", stateDes(o), "amount", o.amount(), "postage", o.postage,
                        "orderPayTime", o.payTime == null ? "" : o.payTime, "createTimeDes", o.createTime));
                row.put("detailList", detailList(s, q, o));
                rows.add(row);
            }
            return page(rows, q);
        });

        r.put("getDetailOrder", (s, q) -> {
            State.Order o = s.order(q.integer("orderId"));
            State.Address a = o.address;
            Map<String, Object> data = flags(o);
            data.put("head", obj("orderId", o.orderId, "orderSn", o.orderSn, "state", o.state,
                    "stateDes", stateDes(o), "amount", o.amount(), "postage", o.postage,
                    "orderPayTime", o.payTime == null ? "" : o.payTime, "createTimeDes", o.createTime,
                    "logistics_no", o.logisticsNo == null ? "" : o.logisticsNo,
                    "logistics_company_code", o.logisticsCode == null ? "" : o.logisticsCode,
                    "logistics_company_name", o.logisticsCompany == null ? "" : o.logisticsCompany));
            data.put("orderAddress", obj("delivery_name", a.deliveryName, "delivery_tel", a.deliveryTel,
                    "delivery_province_code", a.provinceCode, "delivery_city_code", a.cityCode,
                    "delivery_county_code", a.countyCode, "delivery_address", a.address));
            data.put("detailList", detailList(s, q, o));
            List<Object> logistics = new ArrayList<>();
            if (o.logisticsNo != null) {
                logistics.add(obj("logistics_no", o.logisticsNo, "logistics_company_name", o.logisticsCompany,
                        "createTime", o.shipTime, "logistics_from_name", "阳光花园社区商城",
                        "logistics_from_tel", "010-64001234"));
            }
            data.put("goodsLogistics", logistics);
            return ok(data);
        });

        r.put("getDetailLogistics", (s, q) -> {
            State.Order o = s.order(q.integer("orderId"));
            List<Object> tracks = new ArrayList<>();
            for (int i = o.tracks.size() - 1; i >= 0; i--) {
                tracks.add(obj("context", o.tracks.get(i).context, "time", o.tracks.get(i).time));
            }
            return ok(obj("nu", o.logisticsNo, "data", tracks));
        });

        r.put("cancelStoreOrder", (s, q) -> {
            State.Order o = s.order(q.integer("orderId"));
            if (o.state != 1) throw new Fail("只有待付款的订单可以取消");
            o.state = 0;
            for (State.OrderItem i : o.items) {
                State.Goods g = s.goods(i.goodsId);
                g.goodsSaleCount = Math.max(0, g.goodsSaleCount - i.quantity);
            }
            return ok("订单已取消", null);
        });

        r.put("confirmStoreOrder", (s, q) -> {
            State.Order o = s.order(q.integer("orderId"));
            if (o.state != 3) throw new Fail("当前订单不能确认收货");
            o.state = 9;
            o.canPJ = 1;
            o.tracks.add(new State.Track(State.now(), "您已确认收货，感谢您的购买"));
            return ok("确认收货成功", null);
        });

        r.put("storeOrderPay", (s, q) -> {
            State.Order o = s.order(q.integer("orderId"));
            if (o.state != 1) throw new Fail("该订单不是待付款状态");
            return ok(payParams("社区商城订单" + o.orderSn, o.orderSn, o.amount()));
        });

        // One comment per goods of the order; the order then counts as 已完成 (canPJ 0).
        r.put("addStoreGoodsComment", (s, q) -> {
            State.Order o = s.order(q.integer("orderId"));
            if (o.state != 9 || o.canPJ != 1) throw new Fail("该订单不能评价");
            if (!q.has("commentContent")) throw new Fail("请填写评价");
            List<Integer> done = new ArrayList<>();
            for (State.OrderItem i : o.items) {
                if (done.contains(i.goodsId)) continue;
                done.add(i.goodsId);
                State.Comment c = new State.Comment();
                c.goodsId = i.goodsId;
                c.level = q.integer("commentLevel");
                c.content = q.text("commentContent");
                c.tenantName = s.account.name;
                c.avatar = s.account.avatar;
                c.pics = Api.split(q.text("pics"));
                s.comments.add(c);
            }
            o.canPJ = 0;
            return ok("评价成功", null);
        });
    }

    private static Api.Reply createOrder(State s, Req q, boolean fromCart) {
        State.Address address = s.address(q.integer("addressId"));
        List<State.CartItem> wanted = items(s, q);
        State.Order o = new State.Order();
        o.orderId = State.nextId(s.orders, x -> x.orderId);
        o.orderSn = "DD" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + o.orderId;
        o.state = 1;
        o.postage = (int) Math.round(q.number("postage", 0));
        o.createTime = State.now();
        o.address = address.copy();
        for (State.CartItem w : wanted) {
            State.Goods g = s.goods(w.goodsId);
            State.OrderItem i = new State.OrderItem();
            i.goodsId = g.id;
            i.quantity = w.quantity;
            i.price = g.goodsPrice;
            o.items.add(i);
            g.goodsSaleCount += w.quantity;
            if (fromCart) {
                for (Iterator<State.CartItem> it = s.cart.iterator(); it.hasNext(); ) {
                    State.CartItem c = it.next();
                    if (c.goodsId != g.id) continue;
                    c.quantity -= w.quantity;
                    if (c.quantity <= 0) it.remove();
                }
            }
        }
        s.orders.add(o);
        return ok("下单成功", obj("orderId", String.valueOf(o.orderId)));
    }

    private static String stateDes(State.Order o) {
        switch (o.state) {
            case 0:
                return "已取消";
            case 1:
                return "待付款";
            case 2:
                return "待发货";
            case 3:
                return "待收货";
            default:
                return o.canPJ == 1 ? "待评价" : "已完成";
        }
    }

    /** can* flags: 支付/取消 while unpaid, 收货 when shipped, 物流 once shipped, 评价, 删除 when closed. */
    private static Map<String, Object> flags(State.Order o) {
        return obj("canZF", o.state == 1 ? 1 : 0, "canQX", o.state == 1 ? 1 : 0, "canSH", o.state == 3 ? 1 : 0,
                "canWL", o.logisticsNo != null ? 1 : 0, "canPJ", o.canPJ,
                "canSC", o.state == 0 || (o.state == 9 && o.canPJ == 0) ? 1 : 0);
    }

    private static List<Object> detailList(State s, Req q, State.Order o) {
        List<Object> rows = new ArrayList<>();
        for (State.OrderItem i : o.items) {
            State.Goods g = s.goods(i.goodsId);
            rows.add(obj("orderGoodsId", g.id, "goods_name", g.goodsName, "goods_size", g.goodsSize,
                    "goods_cover", q.url(g.goodsCover), "price", i.price, "quantity", i.quantity,
                    "order_id", o.orderId, "order_sn", o.orderSn));
        }
        return rows;
    }

    private static boolean matches(State s, State.Order o, String words) {
        for (State.OrderItem i : o.items) if (s.goods(i.goodsId).goodsName.toLowerCase().contains(words)) return true;
        return false;
    }
}
