/*
 * Stand-in for the community server (part of it): start-up data, login, password, profile and
 * avatar, uploads, statute texts, family members and feedback.
 */
package communityserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import communityserver.Api.Fail;
import communityserver.Api.Route;
import communityserver.Api.Upload;

import static communityserver.Api.obj;
import static communityserver.Api.ok;
import static communityserver.Api.page;

final class AccountRoutes {

    private AccountRoutes() {
    }

    static void register(Map<String, Route> r) {
        r.put("startup", (s, q) -> {
            List<Object> advs = new ArrayList<>();
            for (State.Adv a : s.startup.advs) advs.add(obj("img", q.url(a.img), "name", a.name, "url", a.url));
            return ok(obj("advs", advs,
                    "store", obj("store", s.startup.store.store, "store_url", s.startup.store.store_url),
                    "community", obj("tel", s.startup.tel)));
        });

        r.put("login", (s, q) -> {
            if (!q.text("phone").equals(s.account.phone)) throw new Fail("该手机号未注册");
            if (!q.text("password").equals(s.account.password)) throw new Fail("密码错误");
            String token = UUID.randomUUID().toString();
            s.tokens.add(token);
            return ok("登录成功", obj("token", token, "name", s.account.name, "tel", s.account.phone,
                    "address", s.account.address));
        });

        r.put("updatePassword", (s, q) -> {
            if (!q.text("oldPassword").equals(s.account.password)) throw new Fail("原密码错误");
            String fresh = q.text("newPassword");
            if (fresh.length() < 6 || fresh.length() > 20) throw new Fail("新密码长度应为6-20位");
            s.account.password = fresh;
            return ok("密码修改成功", null);
        });

        r.put("detailTenantInfo", (s, q) -> ok(obj("name", s.account.name, "tel", s.account.phone,
                "address", s.account.address, "accountAvatar", q.url(s.account.avatar))));

        r.put("updateAvatar", (s, q) -> {
            s.account.avatar = q.text("avatar");
            return ok("头像修改成功", null);
        });

        r.put("uploadMultipleFile", (s, q) -> {
            List<String> urls = new ArrayList<>();
            for (Upload u : q.files) {
                String ext = u.fileName.matches(".*\\.[A-Za-z0-9]{1,5}$")
                        ? u.fileName.substring(u.fileName.lastIndexOf('.')).toLowerCase() : ".jpg";
                String name = q.text("type") + "_" + (++s.uploadSeq) + ext;
                s.uploads.put(name, u.bytes);
                urls.add(q.url(name));
            }
            return ok("上传成功", obj("url", String.join(",", urls)));
        });

        r.put("statute", (s, q) -> {
            State.Statute t = s.statutes.get(q.text("type"));
            return ok(obj("statuteTitle", t.statuteTitle, "statuteContent", t.statuteContent));
        });

        r.put("getListFamily", (s, q) -> {
            List<Object> rows = new ArrayList<>();
            for (State.Family f : s.family) {
                rows.add(obj("name", f.name, "relationDes", f.relationDes, "identity_card", f.identity_card,
                        "avatar", q.url(f.avatar)));
            }
            return page(rows, q);
        });

        r.put("addFeedback", (s, q) -> {
            if (!q.has("content")) throw new Fail("请填写问题描述");
            return ok("提交成功，感谢您的反馈", null);
        });
    }
}
