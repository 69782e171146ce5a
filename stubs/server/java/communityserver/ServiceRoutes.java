/*
 * Stand-in for the community server (part of it): repairs, visitors, fees and move-out.
 * Repair states (RepairAdapter's labels): 0 未派单, 1 已派单, 2 正在处理, 3 已上门, 4 检测,
 * 5 生成金额报价单, 6 住户已同意, 7 维修结束 (to pay), 8 已支付 (to rate), 9 已评价, 10 已完成,
 * 11 已取消.
 */
package communityserver;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import communityserver.Api.Fail;
import communityserver.Api.Req;
import communityserver.Api.Route;

import static communityserver.Api.obj;
import static communityserver.Api.ok;
import static communityserver.Api.page;
import static communityserver.Api.payParams;

final class ServiceRoutes {

    static final String[] REPAIR_STATES = {"未派单", "已派单", "正在处理", "已上门", "检测", "生成金额报价单",
            "住户已同意", "维修结束", "已支付", "已评价", "已完成", "已取消"};
    static final String[] BILL_TYPES = {"", "水费", "电费", "燃气费", "物业费", "其他费用"};
    static final String[] DAILY_TYPES = {"", "摊位费", "停车费", "其他"};
    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private ServiceRoutes() {
    }

    static void register(Map<String, Route> r) {
        registerRepairs(r);
        registerVisitors(r);
        registerFees(r);
        registerCheckout(r);
    }

    // ------------------------------------------------------------------ repairs

    private static void registerRepairs(Map<String, Route> r) {
        r.put("getRepairList", (s, q) -> {
            int state = q.integer("state", 12);
            List<State.Repair> list = new ArrayList<>(s.repairs);
            list.sort(Comparator.comparingInt((State.Repair x) -> x.repairId).reversed());
            List<Object> rows = new ArrayList<>();
            for (State.Repair x : list) {
                if (state != 12 && x.state != state) continue;
                rows.add(obj("repairId", x.repairId, "repairTitle", x.repairTitle, "repairDesc", x.repairDesc,
                        "repairAddress", x.repairAddress, "repairName", x.repairName, "repairTel", x.repairTel,
                        "state", x.state));
            }
            return page(rows, q);
        });

        r.put("getRepairDetail", (s, q) -> {
            State.Repair x = s.repair(q.integer("repairId"));
            List<Object> actions = new ArrayList<>();
            for (State.Action a : x.actions) actions.add(obj("actionTime", a.time, "actionContent", a.content));
            List<Object> materials = new ArrayList<>();
            for (State.Materiel m : x.materials) {
                materials.add(obj("repair_id", x.repairId, "materiel_id", m.id, "materiel_name", m.name,
                        "materiel_quantity", m.quantity, "materiel_price", m.price, "materiel_spec", q.url(m.spec)));
            }
            State.Receiver receiver = x.receiver;
            return ok(obj("repairId", x.repairId, "repairSn", x.repairSn, "repairType", x.repairType,
                    "repairTitle", x.repairTitle, "repairDes", x.repairDesc, "repairAddress", x.repairAddress,
                    "repairName", x.repairName, "repairTel", x.repairTel, "state", x.state,
                    "stateDes", REPAIR_STATES[x.state], "repairFee", x.repairFee, "repairIsPay", x.repairIsPay,
                    "tenantId", s.account.tenantId, "addRepairTime", x.addRepairTime,
                    "startTime", x.startTime == null ? "" : x.startTime, "endTime", x.endTime == null ? "" : x.endTime,
                    "receiveStaffId", receiver == null ? 0 : receiver.staffId,
                    "receiverInfo", receiver == null ? null : obj("avatar", q.url(receiver.avatar), "name", receiver.name,
                            "tel", receiver.tel, "receiveTime", receiver.receiveTime),
                    "repairPicList", q.urls(x.pics), "repairActionList", actions, "repairMaterielList", materials));
        });

        r.put("saveRepair", (s, q) -> {
            for (String key : new String[]{"repairAddress", "repairTitle", "repairDesc", "repairName", "repairTel"}) {
                if (!q.has(key)) throw new Fail("请填写完全再提交");
            }
            State.Repair x = new State.Repair();
            x.repairId = State.nextId(s.repairs, y -> y.repairId);
            x.repairSn = "BX" + LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE) + String.format("%04d", x.repairId);
            x.repairType = q.integer("repairType");
            x.repairAddress = q.text("repairAddress");
            x.repairTitle = q.text("repairTitle");
            x.repairDesc = q.text("repairDesc");
            x.repairName = q.text("repairName");
            x.repairTel = q.text("repairTel");
            x.pics = Api.split(q.text("repairPics"));
            x.addRepairTime = State.now();
            x.actions.add(new State.Action(x.addRepairTime, "报修已提交，等待物业派单"));
            s.repairs.add(x);
            return ok("提交成功", null);
        });

        r.put("delRepair", (s, q) -> {
            State.Repair x = s.repair(q.integer("repairId"));
            if (x.state == 11) throw new Fail("该报修已取消");
            if (x.state > 2) throw new Fail("维修人员已上门，不能取消");
            x.state = 11;
            x.actions.add(new State.Action(State.now(), "住户已取消报修"));
            return ok("已取消报修", null);
        });

        r.put("commentRepair", (s, q) -> {
            State.Repair x = s.repair(q.integer("repairId"));
            if (x.state != 8) throw new Fail("当前状态不能评价");
            if (!q.has("commentContent")) throw new Fail("请填写评价");
            x.state = 9;
            x.actions.add(new State.Action(State.now(), "住户评价（" + q.text("commentLevel") + "星）：" + q.text("commentContent")));
            return ok("评价成功", null);
        });

        r.put("payRepair", (s, q) -> {
            State.Repair x = s.repair(q.integer("repairId"));
            if (x.state != 7 || x.repairIsPay == 1) throw new Fail(x.repairIsPay == 1 ? "该报修已支付" : "当前状态无需支付");
            return ok(payParams("维修费-" + x.repairTitle, x.repairSn, x.repairFee));
        });
    }

    // ------------------------------------------------------------------ visitors

    private static void registerVisitors(Map<String, Route> r) {
        r.put("getVisitorList", (s, q) -> {
            List<Object> rows = new ArrayList<>();
            for (int i = s.visitors.size() - 1; i >= 0; i--) {
                State.Visitor v = s.visitors.get(i);
                rows.add(obj("id", v.id, "visitorName", v.visitorName, "visitorTel", v.visitorTel,
                        "visitorCarNo", v.visitorCarNo, "visitorReachTime", v.reachStartTime,
                        "reachStartTime", v.reachStartTime, "reachEndTime", v.reachEndTime, "remark", v.remark,
                        "qrcodeMark", q.url(v.qrcodeMark)));
            }
            return page(rows, q);
        });

        r.put("saveVisitor", (s, q) -> {
            if (!q.has("visitorName") || !q.has("visitorTel")) throw new Fail("必须填写姓名和电话");
            LocalDateTime start = dateTime(q.text("reachStartTime"));
            LocalDateTime end = dateTime(q.text("reachEndTime"));
            if (!start.isBefore(end)) throw new Fail("开始时间必须小于结束时间");
            State.Visitor v = new State.Visitor();
            v.id = State.nextId(s.visitors, x -> x.id);
            v.visitorName = q.text("visitorName");
            v.visitorTel = q.text("visitorTel");
            v.visitorCarNo = q.text("visitorCarNo");
            v.reachStartTime = start.format(DATE_TIME);
            v.reachEndTime = end.format(DATE_TIME);
            v.remark = q.text("remark");
            v.qrcodeMark = "qrcode.png";
            s.visitors.add(v);
            return ok("提交完成", null);
        });

        r.put("delVisitor", (s, q) -> {
            s.visitors.remove(State.find(s.visitors, v -> v.id, q.integer("visitorId"), "访客记录不存在"));
            return ok("删除成功", null);
        });
    }

    // ------------------------------------------------------------------ fees

    private static void registerFees(Map<String, Route> r) {
        // Bills: feeType 0 all, 1..4 that type, 5 其他 = the daily charges (shown with type 5).
        r.put("getAllFee", (s, q) -> {
            int type = q.integer("feeType", 0);
            List<State.Fee> list = new ArrayList<>();
            for (State.Fee f : s.fees) if (type == 0 || f.type == type) list.add(f);
            if (type == 0 || type == 5) list.addAll(s.dailyCharges);
            return page(feeRows(s, q, list, false), q);
        });

        // Daily charges: feeType 0 all, 1 摊位费, 2 停车费, 3 其他; chargeKind is not used.
        r.put("getistDailyCharge", (s, q) -> {
            int type = q.integer("feeType", 0);
            List<State.Fee> list = new ArrayList<>();
            for (State.Fee f : s.dailyCharges) if (type == 0 || f.type == type) list.add(f);
            return page(feeRows(s, q, list, true), q);
        });

        Route detail = (s, q) -> {
            State.Fee f = s.fee(q.integer("id"));
            boolean daily = s.isDaily(f);
            return ok(obj("id", f.id, "type", daily ? 5 : f.type, "typeDes", typeDes(s, f), "amount", f.amount,
                    "feeIsPay", f.isPay, "feeCycle", f.start + " 至 " + f.end, "remark", f.remark,
                    "tenantId", s.account.tenantId, "tenantName", s.account.name, "roomName", s.account.roomName));
        };
        r.put("getFeeDetail", detail);
        r.put("getOtherFeeDetail", detail);

        r.put("payFee", (s, q) -> {
            State.Fee f = s.fee(q.integer("id"));
            if (f.isPay == 1) throw new Fail("该账单已缴清");
            return ok(payParams(typeDes(s, f), billNo(f), f.amount));
        });

        r.put("payFeeList", (s, q) -> {
            List<String> ids = Api.split(q.text("idList"));
            if (ids.isEmpty()) throw new Fail("请选择要缴纳的账单");
            double total = 0;
            for (String id : ids) {
                State.Fee f = s.fee(Integer.parseInt(id));
                if (f.isPay == 1) throw new Fail("账单" + billNo(f) + "已缴清");
                total += f.amount;
            }
            return ok(payParams("合并缴费（" + ids.size() + "笔）", "HB" + System.currentTimeMillis(),
                    Api.round2(total)));
        });
    }

    private static List<Object> feeRows(State s, Req q, List<State.Fee> list, boolean dailyView) {
        LocalDate from = date(q.text("startDate"));
        LocalDate to = date(q.text("endDate"));
        if (from != null && to != null && from.isAfter(to)) throw new Fail("开始日期不能晚于结束日期");
        List<State.Fee> kept = new ArrayList<>();
        for (State.Fee f : list) {
            if (from != null && f.end.isBefore(from)) continue;
            if (to != null && f.start.isAfter(to)) continue;
            kept.add(f);
        }
        kept.sort(Comparator.comparing((State.Fee f) -> f.start).reversed().thenComparingInt(f -> f.id));
        List<Object> rows = new ArrayList<>();
        for (State.Fee f : kept) {
            boolean daily = s.isDaily(f);
            rows.add(obj("id", f.id, "room_id", s.account.tenantId, "type", daily && !dailyView ? 5 : f.type,
                    "typedes", typeDes(s, f), "fee_amount", f.amount, "fee_is_pay", f.isPay,
                    "daily_charge_is_pay", f.isPay, "payment_sn", billNo(f),
                    "fee_count_start_time", f.start.toString(), "fee_count_end_time", f.end.toString(),
                    "feeCycle", f.start + " 至 " + f.end, "create_time", f.end.plusDays(1) + " 08:00:00",
                    "remark", f.remark));
        }
        return rows;
    }

    private static String typeDes(State s, State.Fee f) {
        return s.isDaily(f) ? DAILY_TYPES[f.type] : BILL_TYPES[f.type];
    }

    private static String billNo(State.Fee f) {
        return "JF" + f.start.format(DateTimeFormatter.ofPattern("yyyyMM")) + f.id;
    }

    /** "y-M-d" (month and day with or without a leading zero); null when empty. */
    static LocalDate date(String text) {
        if (text.isEmpty()) return null;
        return LocalDate.parse(text.split(" ")[0], DateTimeFormatter.ofPattern("y-M-d"));
    }

    /** "y-M-d H:m:s". */
    static LocalDateTime dateTime(String text) {
        return LocalDateTime.parse(text, DateTimeFormatter.ofPattern("y-M-d H:m:s"));
    }

    // ------------------------------------------------------------------ move out

    private static void registerCheckout(Map<String, Route> r) {
        r.put("getDetailRoomCheckout", (s, q) -> {
            State.Room room = s.room;
            return ok(obj("name", s.account.name, "tel", s.account.phone, "address", room.address,
                    "rentDate", room.rentDate, "deposit", room.deposit, "liveNum", room.liveNum,
                    "hasParking", room.hasParking, "parkingSpace", room.parkingSpace, "remark", room.remark,
                    "state", room.state, "stateDes", checkoutState(room), "checkOutId", room.checkOutId));
        });

        r.put("applyRoomCheckout", (s, q) -> {
            State.Room room = s.room;
            if (room.state != 0) throw new Fail("您已提交退房申请，请勿重复提交");
            LocalDate day = date(q.text("checkoutTime"));
            room.state = 1;
            room.checkOutId = ++room.checkOutSeq;
            State.CheckoutAction a = new State.CheckoutAction();
            a.createBy = s.account.name;
            a.actionContent = "提交退房申请，退房日期 " + day;
            a.createTime = State.now();
            room.actions.clear();
            room.actions.add(a);
            return ok("申请已提交", null);
        });

        r.put("cancelRoomCheckout", (s, q) -> {
            State.Room room = s.room;
            if (room.state == 0 || q.integer("checkOutId") != room.checkOutId) throw new Fail("退房申请不存在");
            room.state = 0;
            room.checkOutId = 0;
            room.actions.clear();
            return ok("取消成功", null);
        });

        r.put("getListCheckoutAction", (s, q) -> {
            List<Object> rows = new ArrayList<>();
            for (int i = s.room.actions.size() - 1; i >= 0; i--) {
                State.CheckoutAction a = s.room.actions.get(i);
                rows.add(obj("createBy", a.createBy, "actionContent", a.actionContent, "createTime", a.createTime));
            }
            List<Object> slice = Api.slice(rows, q);
            return slice == null ? Api.noObject() : ok(obj("stateDes", checkoutState(s.room), "list", slice));
        });
    }

    private static String checkoutState(State.Room room) {
        switch (room.state) {
            case 0:
                return "未申请退房";
            case 1:
                return "已申请，等待物业审核";
            case 2:
                return "物业已审核，待验房";
            default:
                return "退房已完成";
        }
    }
}
