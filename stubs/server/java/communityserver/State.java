/*
 * Stand-in for the community server (part of it): the in-memory state, loaded from the seed file
 * stubs/server/data.json (field names below = keys there) and changed by the routes. Bill months
 * in the seed are offsets from the current month, so the fee history always lies in the past
 * three years the app lets the user filter on.
 */
package communityserver;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.ToIntFunction;

import communityserver.Api.Fail;

final class State {

    // ------------------------------------------------------------------ seed (data.json)
    Account account;
    List<Family> family;
    List<Category> categories;
    List<Goods> goods;
    List<Comment> comments;
    List<CartItem> cart;
    List<Integer> collections;
    List<Address> addresses;
    List<Order> orders;
    List<Message> notices;
    List<Message> messages;
    List<Activity> activities;
    List<Repair> repairs;
    List<Visitor> visitors;
    List<Fee> fees;
    List<Fee> dailyCharges;
    Room room;
    Map<String, Statute> statutes;
    Startup startup;
    Set<String> tokens;

    // ------------------------------------------------------------------ runtime only
    transient Map<String, byte[]> uploads = new HashMap<>();
    transient int uploadSeq;

    static final class Account {
        int tenantId;
        String phone, password, name, address, avatar, roomName;
    }

    static final class Family {
        String name, relationDes, identity_card, avatar;
    }

    static final class Category {
        int categoryPid;
        String categoryName;
    }

    static final class Goods {
        int id, categoryId, goodsSaleCount, goodsFreight;
        String goodsName, goodsBrief, goodsSize, goodsCover, goodsDescription;
        double goodsPrice, goodsMarketPrice;
        List<String> pics;
    }

    static final class Comment {
        int goodsId, level;
        String tenantName, avatar, content;
        List<String> pics = new ArrayList<>();
    }

    static final class CartItem {
        int goodsId, quantity;

        CartItem(int goodsId, int quantity) {
            this.goodsId = goodsId;
            this.quantity = quantity;
        }
    }

    static final class Address {
        int id, isDefault;
        String deliveryName, deliveryTel, provinceCode, cityCode, countyCode, address;

        Address copy() {
            return new Gson().fromJson(new Gson().toJson(this), Address.class);
        }
    }

    static final class Order {
        int orderId, state, canPJ, postage;
        String orderSn, createTime, payTime, logisticsNo, logisticsCompany, logisticsCode, shipTime;
        Address address;
        List<OrderItem> items = new ArrayList<>();
        List<Track> tracks = new ArrayList<>();

        double amount() {
            double sum = postage;
            for (OrderItem i : items) sum += i.price * i.quantity;
            return Api.round2(sum);
        }
    }

    static final class OrderItem {
        int goodsId, quantity;
        double price;
    }

    static final class Track {
        String time, context;

        Track(String time, String context) {
            this.time = time;
            this.context = context;
        }
    }

    static final class Message {
        int id, read;
        String title, content, createTime;
    }

    static final class Activity {
        int id, activityType, signUpNum, state, resultVoteItemId;
        boolean hasAnswer;
        String activityTitle, dataDes, activityContent, activityPic, signName, signTel;
        List<Option> voteItems = new ArrayList<>();
        List<Question> questions = new ArrayList<>();
    }

    static final class Option {
        int id;
        String name;
    }

    static final class Question {
        int id, type;
        String name, answer;
        List<Option> items = new ArrayList<>();
        List<Integer> answerIds = new ArrayList<>();
    }

    static final class Repair {
        int repairId, repairType, state, repairIsPay;
        String repairSn, repairTitle, repairDesc, repairAddress, repairName, repairTel;
        String addRepairTime, startTime, endTime;
        double repairFee;
        Receiver receiver;
        List<String> pics = new ArrayList<>();
        List<Action> actions = new ArrayList<>();
        List<Materiel> materials = new ArrayList<>();
    }

    static final class Action {
        String time, content;

        Action(String time, String content) {
            this.time = time;
            this.content = content;
        }
    }

    static final class Receiver {
        int staffId;
        String name, tel, avatar, receiveTime;
    }

    static final class Materiel {
        int id, quantity;
        String name, spec;
        double price;
    }

    static final class Visitor {
        int id;
        String visitorName, visitorTel, visitorCarNo, reachStartTime, reachEndTime, remark, qrcodeMark;
    }

    /** A bill (types 1 水 2 电 3 燃气 4 物业) or a daily charge (types 1 摊位 2 停车 3 其他). */
    static final class Fee {
        int id, type, month, isPay;
        double amount;
        String remark;
        transient LocalDate start, end;
    }

    static final class Room {
        int state, checkOutId, checkOutSeq, liveNum;
        String deposit, address, rentDate, hasParking, parkingSpace, remark;
        List<CheckoutAction> actions = new ArrayList<>();
    }

    static final class CheckoutAction {
        String createBy, actionContent, createTime;
    }

    static final class Statute {
        String statuteTitle, statuteContent;
    }

    static final class Startup {
        List<Adv> advs;
        Store store;
        String tel;
    }

    static final class Adv {
        String img, name, url;
    }

    static final class Store {
        int store;
        String store_url;
    }

    // ------------------------------------------------------------------ loading

    /** Reads the seed. */
    static State load(Path dataFile) {
        try (Reader in = Files.newBufferedReader(dataFile, StandardCharsets.UTF_8)) {
            State s = new Gson().fromJson(in, State.class);
            LocalDate thisMonth = LocalDate.now().withDayOfMonth(1);
            List<Fee> all = new ArrayList<>(s.fees);
            all.addAll(s.dailyCharges);
            for (Fee f : all) {
                f.start = thisMonth.plusMonths(f.month);
                f.end = f.start.plusMonths(1).minusDays(1);
            }
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + dataFile, e);
        }
    }

    // ------------------------------------------------------------------ look-ups

    static <T> T find(List<T> list, ToIntFunction<T> id, int wanted, String missing) {
        for (T t : list) if (id.applyAsInt(t) == wanted) return t;
        throw new Fail(missing);
    }

    static <T> int nextId(List<T> list, ToIntFunction<T> id) {
        int max = 0;
        for (T t : list) max = Math.max(max, id.applyAsInt(t));
        return max + 1;
    }

    Goods goods(int id) {
        return find(goods, g -> g.id, id, "商品不存在");
    }

    Order order(int id) {
        return find(orders, o -> o.orderId, id, "订单不存在");
    }

    Repair repair(int id) {
        return find(repairs, r -> r.repairId, id, "报修单不存在");
    }

    Address address(int id) {
        return find(addresses, a -> a.id, id, "收货地址不存在");
    }

    Activity activity(int id) {
        return find(activities, x -> x.id, id, "活动不存在");
    }

    /** A bill or daily charge by id (their ids never overlap). */
    Fee fee(int id) {
        for (Fee f : fees) if (f.id == id) return f;
        for (Fee f : dailyCharges) if (f.id == id) return f;
        throw new Fail("账单不存在");
    }

    boolean isDaily(Fee f) {
        return dailyCharges.contains(f);
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }
}
