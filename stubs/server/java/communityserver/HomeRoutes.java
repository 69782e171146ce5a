/*
 * Stand-in for the community server (part of it): notices, community activities (1 问卷,
 * 2 投票, 3 报名), personal messages and the emergency door password.
 */
package communityserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import communityserver.Api.Fail;
import communityserver.Api.Req;
import communityserver.Api.Route;

import static communityserver.Api.obj;
import static communityserver.Api.ok;
import static communityserver.Api.page;

final class HomeRoutes {

    private HomeRoutes() {
    }

    static void register(Map<String, Route> r) {
        r.put("getListNotice", (s, q) -> page(messageRows(s.notices), q));
        r.put("getMessageList", (s, q) -> page(messageRows(s.messages), q));

        r.put("getMessageInfo", (s, q) -> {
            int id = q.integer("messageReceiveId");
            List<State.Message> all = new ArrayList<>(s.messages);
            all.addAll(s.notices);
            State.Message m = State.find(all, x -> x.id, id, "消息不存在");
            m.read = 1;
            return ok(message(m));
        });

        r.put("deleteAllMessage", (s, q) -> {
            s.messages.clear();
            return ok("消息已清空", null);
        });

        r.put("getActivityList", (s, q) -> {
            List<Object> rows = new ArrayList<>();
            for (State.Activity a : s.activities) {
                rows.add(obj("id", a.id, "activityType", a.activityType, "activityTitle", a.activityTitle,
                        "signUpNum", a.signUpNum, "activityPic", q.url(a.activityPic)));
            }
            return page(rows, q);
        });

        r.put("getActivityDetail", (s, q) -> {
            State.Activity a = activity(s, q);
            return ok(obj("activityTitle", a.activityTitle, "dataDes", a.dataDes, "activityContent", a.activityContent,
                    "hasSign", a.signName != null, "sginUpLinker", a.signName == null ? "" : a.signName,
                    "sginUpTel", a.signTel == null ? "" : a.signTel));
        });

        r.put("postActivitySign", (s, q) -> {
            State.Activity a = activity(s, q);
            if (a.signName != null) throw new Fail("您已报名该活动");
            if (!q.has("name") || !q.has("tel")) throw new Fail("请填写联系人和联系电话");
            a.signName = q.text("name");
            a.signTel = q.text("tel");
            a.signUpNum++;
            return ok("报名成功", null);
        });

        r.put("getDetailActivityVote", (s, q) -> {
            State.Activity a = activity(s, q);
            List<Object> items = new ArrayList<>();
            for (State.Option o : a.voteItems) items.add(obj("voteItemId", o.id, "itemName", o.name));
            return ok(obj("activityTitle", a.activityTitle, "dataDes", a.dataDes, "activityContent", a.activityContent,
                    "voteItemList", items, "hasVote", a.resultVoteItemId != 0, "resultVoteItemId", a.resultVoteItemId));
        });

        r.put("postActivityVote", (s, q) -> {
            State.Activity a = activity(s, q);
            if (a.resultVoteItemId != 0) throw new Fail("您已投过票");
            a.resultVoteItemId = q.integer("voteItemId");
            a.signUpNum++;
            return ok("投票成功", null);
        });

        r.put("getDetailActivitySurvey", (s, q) -> {
            State.Activity a = activity(s, q);
            List<Object> questions = new ArrayList<>();
            for (State.Question qn : a.questions) {
                List<Object> items = new ArrayList<>();
                List<Object> chosen = new ArrayList<>();
                for (State.Option o : qn.items) {
                    Object item = obj("itemName", o.name, "questionId", qn.id, "questionItemId", o.id);
                    items.add(item);
                    if (qn.answerIds.contains(o.id)) chosen.add(item);
                }
                questions.add(obj("activityId", a.id, "questionId", qn.id, "questionName", qn.name,
                        "questionType", qn.type, "questionItemList", items, "answerList", chosen,
                        "answer", qn.answer == null ? "" : qn.answer));
            }
            return ok(obj("activityTitle", a.activityTitle, "dataDes", a.dataDes, "state", a.state,
                    "signNum", a.signUpNum, "hasAnswer", a.hasAnswer, "questionAndAnswerList", questions));
        });

        r.put("postActivitySurveyAnswer", (s, q) -> {
            State.Activity a = activity(s, q);
            if (a.hasAnswer) throw new Fail("您已提交过该问卷");
            Map<Integer, String> sent = new HashMap<>();
            for (JsonElement e : q.array()) {
                JsonObject o = e.getAsJsonObject();
                JsonElement answers = o.get("answers");
                sent.put(o.get("questionId").getAsInt(), answers == null || answers.isJsonNull() ? "" : answers.getAsString());
            }
            // Check every question first, then record: a rejected submission changes nothing.
            Map<State.Question, List<Integer>> choices = new HashMap<>();
            int number = 0;
            for (State.Question qn : a.questions) {
                number++;
                if (qn.type == 4) continue;
                List<Integer> ids = new ArrayList<>();
                for (String piece : Api.split(sent.get(qn.id))) ids.add(Integer.parseInt(piece));
                if (ids.isEmpty()) throw new Fail("请回答第" + number + "题");
                choices.put(qn, ids);
            }
            for (State.Question qn : a.questions) {
                if (qn.type == 4) qn.answer = sent.containsKey(qn.id) ? sent.get(qn.id).trim() : "";
                else qn.answerIds = choices.get(qn);
            }
            a.hasAnswer = true;
            a.signUpNum++;
            return ok("提交成功", null);
        });

        r.put("openDoor", (s, q) -> {
            if (!q.text("password").equals(s.account.password)) throw new Fail("密码错误");
            String code = String.format("%06d", new Random().nextInt(1000000));
            return ok("开门密码：" + code + "，30分钟内有效", null);
        });
    }

    private static State.Activity activity(State s, Req q) {
        return s.activity(q.integer("activityId"));
    }

    private static Map<String, Object> message(State.Message m) {
        return obj("messageReceiveId", m.id, "title", m.title, "createTime", m.createTime,
                "content", m.content, "receiveIsRead", m.read);
    }

    private static List<Object> messageRows(List<State.Message> list) {
        List<Object> rows = new ArrayList<>();
        for (State.Message m : list) rows.add(message(m));
        return rows;
    }
}
