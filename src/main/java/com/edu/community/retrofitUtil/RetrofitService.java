package com.edu.community.retrofitUtil;

import com.edu.community.bean.ActivityDetailBackBean;
import com.edu.community.bean.AddCartBackBean;
import com.edu.community.bean.AddressListBackBean;
import com.edu.community.bean.BaseBackBean;
import com.edu.community.bean.CartCountBackBean;
import com.edu.community.bean.CartListBackBean;
import com.edu.community.bean.CollectionBean;
import com.edu.community.bean.CreateOrderBackBean;
import com.edu.community.bean.FamilyBackBean;
import com.edu.community.bean.FeeDetailBackBean;
import com.edu.community.bean.FeeHistoryBackBean;
import com.edu.community.bean.GoodsCommentBackBean;
import com.edu.community.bean.GoodsInfoBackBean;
import com.edu.community.bean.GoodsListBackBean;
import com.edu.community.bean.HomeActivityBackBean;
import com.edu.community.bean.ImageListBackBean;
import com.edu.community.bean.LoginBackBean;
import com.edu.community.bean.LogisticsBackBean;
import com.edu.community.bean.MessageBackBean;
import com.edu.community.bean.MessageListBackBean;
import com.edu.community.bean.NoticeBackBean;
import com.edu.community.bean.OpenDoorBackBean;
import com.edu.community.bean.OrderDetailBackBean;
import com.edu.community.bean.OrderListBackBean;
import com.edu.community.bean.PayBackBean;
import com.edu.community.bean.QuestionnaireBackBean;
import com.edu.community.bean.RepairDetailBackBean;
import com.edu.community.bean.RepairListBackBean;
import com.edu.community.bean.ReturnRoomBackBean;
import com.edu.community.bean.ReturnRoomProgressBackBean;
import com.edu.community.bean.ShopTabBackBean;
import com.edu.community.bean.StartBackBean;
import com.edu.community.bean.StatuteBackBean;
import com.edu.community.bean.UpdateCartBackBean;
import com.edu.community.bean.UserInfoBackBean;
import com.edu.community.bean.VisitorBackBean;
import com.edu.community.bean.VoteBackBean;
import com.google.gson.JsonArray;

import java.util.List;

import okhttp3.MultipartBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * 社区服务端接口 (the contract between app and server).
 * Every method is POST to base_url + "<methodName>"; scalar arguments travel as query parameters
 * (Retrofit leaves out null values), JSON arrays as the request body. Every request carries the
 * header "token" (added in RetrofitFactory); only startup and login work without one.
 * Every reply is {"code": String, "message": String, "data": ...}: "200" ok, "911" empty list /
 * page past the end, "1500" missing or unknown token, anything else an error with a Chinese message.
 * Paged calls: page starts at 1, size = rows per page.
 */
public interface RetrofitService {

    // ---------------------------------------------------------------- account and start

    /** 启动: appKey/appSecret = app credentials (the app sends placeholders), deviceType = 1 (Android); no token needed; data = StartBackBean.DataEntity (advs, store, community). */
    @POST("startup")
    Call<StartBackBean> startup(@Query("appKey") String appKey, @Query("appSecret") String appSecret, @Query("deviceType") int deviceType);

    /** 登录: phone = account phone, password = plain password; no token needed; data = {token, name, tel, address}. Wrong password → error code + message. */
    @POST("login")
    Call<LoginBackBean> login(@Query("phone") String phone, @Query("password") String password);

    /** 修改密码: oldPassword must match the account password, newPassword replaces it. */
    @POST("updatePassword")
    Call<BaseBackBean> updatePassword(@Query("oldPassword") String oldPassword, @Query("newPassword") String newPassword);

    /** 个人信息: the token's tenant; data = UserBean {name, tel, address, accountAvatar}. */
    @POST("detailTenantInfo")
    Call<UserInfoBackBean> detailTenantInfo();

    /** 修改头像: avatar = picture URL returned by uploadMultipleFile. */
    @POST("updateAvatar")
    Call<BaseBackBean> updateAvatar(@Query("avatar") String avatar);

    /** 上传图片: type = folder ("head", "repair", "feedback"), files = multipart parts named "files"; data = {url} (several files: URLs joined with ","). */
    @Multipart
    @POST("uploadMultipleFile")
    Call<ImageListBackBean> uploadMultipleFile(@Query("type") String type, @Part List<MultipartBody.Part> files);

    /** 文本页 (条款/说明): type = statute kind (1..4; 2 = move-out terms); data = {statuteTitle, statuteContent (HTML)}. */
    @POST("statute")
    Call<StatuteBackBean> statute(@Query("type") int type);

    /** 亲友列表 (paged): data = [FamilyBean {avatar, name, identity_card, relationDes}]. */
    @POST("getListFamily")
    Call<FamilyBackBean> getListFamily(@Query("page") int page, @Query("size") int size);

    /** 意见反馈: content = problem text, tel = contact phone (may be ""), feedbackType = kind (the app sends 4), pics = uploaded picture URL(s) or "". */
    @POST("addFeedback")
    Call<BaseBackBean> addFeedback(@Query("content") String content, @Query("tel") String tel, @Query("feedbackType") int feedbackType, @Query("pics") String pics);

    // ---------------------------------------------------------------- home: notices, activities

    /** 公告列表 (paged): data = [MessageBean {messageReceiveId, title, createTime, content, receiveIsRead}]. */
    @POST("getListNotice")
    Call<NoticeBackBean> getListNotice(@Query("page") int page, @Query("size") int size);

    /** 社区活动列表 (paged): data = [HomeActivityBean {id, activityType (1 问卷, 2 投票, 3 报名), activityTitle, signUpNum, activityPic}]. */
    @POST("getActivityList")
    Call<HomeActivityBackBean> getActivityList(@Query("page") int page, @Query("size") int size);

    /** 报名活动详情: activityType = 3, activityId = activity id; data = ActivityDetailBean {activityTitle, dataDes, activityContent, hasSign, sginUpLinker, sginUpTel}. */
    @POST("getActivityDetail")
    Call<ActivityDetailBackBean> getActivityDetail(@Query("activityType") int activityType, @Query("activityId") int activityId);

    /** 活动报名: name = contact name, tel = contact phone, activityType/activityId = the activity. */
    @POST("postActivitySign")
    Call<BaseBackBean> postActivitySign(@Query("name") String name, @Query("tel") String tel, @Query("activityType") int activityType, @Query("activityId") int activityId);

    /** 投票详情: activityType = 2, activityId = activity id; data = VoteBackBean.DataEntity {activityTitle, dataDes, activityContent, voteItemList, hasVote, resultVoteItemId}. */
    @POST("getDetailActivityVote")
    Call<VoteBackBean> getDetailActivityVote(@Query("activityType") int activityType, @Query("activityId") int activityId);

    /** 投票 (once per tenant): activityType/activityId = the activity, voteItemId = chosen option. */
    @POST("postActivityVote")
    Call<BaseBackBean> postActivityVote(@Query("activityType") int activityType, @Query("activityId") int activityId, @Query("voteItemId") int voteItemId);

    /** 问卷详情: activityType = 1, activityId = activity id; data = QuestionnaireBackBean.DataEntity (answerList always an array, never null). */
    @POST("getDetailActivitySurvey")
    Call<QuestionnaireBackBean> getDetailActivitySurvey(@Query("activityType") int activityType, @Query("activityId") int activityId);

    /** 提交问卷 (once): activityType/activityId = the activity; body = [{"activityId":int,"questionId":int,"answers":String}] (answers = text, or chosen questionItemIds joined by ","). */
    @POST("postActivitySurveyAnswer")
    Call<BaseBackBean> postActivitySurveyAnswer(@Query("activityType") int activityType, @Query("activityId") int activityId, @Body JsonArray answers);

    // ---------------------------------------------------------------- messages

    /** 消息列表 (paged): data = [MessageBean]. */
    @POST("getMessageList")
    Call<MessageListBackBean> getMessageList(@Query("page") int page, @Query("size") int size);

    /** 消息详情 (marks it read): messageReceiveId = the message; data = MessageBean. */
    @POST("getMessageInfo")
    Call<MessageBackBean> getMessageInfo(@Query("messageReceiveId") int messageReceiveId);

    /** 清空消息: deletes all the tenant's messages. */
    @POST("deleteAllMessage")
    Call<BaseBackBean> deleteAllMessage();

    // ---------------------------------------------------------------- services: door, repairs, visitors

    /** 紧急开门: password = the account's login password (checked); failure → message. */
    @POST("openDoor")
    Call<OpenDoorBackBean> openDoor(@Query("password") String password);

    /** 报修列表 (paged): state = filter (12 全部, 0 未派单, 1 已派单, 2 正在处理, 9 已完成/已评价, 11 已取消); data = [RepairBean]. */
    @POST("getRepairList")
    Call<RepairListBackBean> getRepairList(@Query("state") int state, @Query("page") int page, @Query("size") int size);

    /** 报修详情: repairId = the repair; data = RepairDetailBean (repairActionList non-empty). */
    @POST("getRepairDetail")
    Call<RepairDetailBackBean> getRepairDetail(@Query("repairId") int repairId);

    /** 新增报修: repairType (1 公共, 2 室内), repairAddress, repairTitle, repairDesc, repairName = contact, repairTel = contact phone, repairPics = uploaded URL(s) or "". */
    @POST("saveRepair")
    Call<BaseBackBean> saveRepair(@Query("repairType") int repairType, @Query("repairAddress") String repairAddress, @Query("repairTitle") String repairTitle, @Query("repairDesc") String repairDesc, @Query("repairName") String repairName, @Query("repairTel") String repairTel, @Query("repairPics") String repairPics);

    /** 取消报修: repairId = the repair (state becomes 11 已取消). */
    @POST("delRepair")
    Call<BaseBackBean> delRepair(@Query("repairId") int repairId);

    /** 评价报修: repairId = the repair, commentLevel = stars 1..5, commentContent = text. */
    @POST("commentRepair")
    Call<BaseBackBean> commentRepair(@Query("repairId") int repairId, @Query("commentLevel") int commentLevel, @Query("commentContent") String commentContent);

    /** 支付报修费: repairId = the repair, payType (1 支付宝, 2 微信); data = payment parameters. */
    @POST("payRepair")
    Call<PayBackBean> payRepair(@Query("repairId") int repairId, @Query("payType") int payType);

    /** 访客列表 (paged): data = [VisitorBean]. */
    @POST("getVisitorList")
    Call<VisitorBackBean> getVisitorList(@Query("page") int page, @Query("size") int size);

    /** 新增访客: visitorName, visitorTel, visitorCarNo (may be ""), reachStartTime / reachEndTime ("yyyy-M-d H:m:00"), remark. */
    @POST("saveVisitor")
    Call<BaseBackBean> saveVisitor(@Query("visitorName") String visitorName, @Query("visitorTel") String visitorTel, @Query("visitorCarNo") String visitorCarNo, @Query("reachStartTime") String reachStartTime, @Query("reachEndTime") String reachEndTime, @Query("remark") String remark);

    /** 删除访客: visitorId = VisitorBean.id. */
    @POST("delVisitor")
    Call<BaseBackBean> delVisitor(@Query("visitorId") int visitorId);

    // ---------------------------------------------------------------- fees

    /** 费用记录 (paged): startDate / endDate ("y-m-d", may be absent), feeType (0 全部, 1 水, 2 电, 3 燃气, 4 物业, 5 其他); data = [FeeHistoryBean]. */
    @POST("getAllFee")
    Call<FeeHistoryBackBean> getAllFee(@Query("startDate") String startDate, @Query("endDate") String endDate, @Query("feeType") int feeType, @Query("page") int page, @Query("size") int size);

    /** 其他费用 (日常收费) 记录 (paged; name spelled so by the app): startDate / endDate (may be absent), feeType (index of the other-fee kind, 0 = all), chargeKind (the app always sends 2), page, size; data = [FeeHistoryBean]. */
    @POST("getistDailyCharge")
    Call<FeeHistoryBackBean> getistDailyCharge(@Query("startDate") String startDate, @Query("endDate") String endDate, @Query("feeType") int feeType, @Query("chargeKind") int chargeKind, @Query("page") int page, @Query("size") int size);

    /** 费用详情 (regular bill): type = fee type (1..5), id = fee record id; data = FeeDetailBean. Overloaded in Java: the (id) form below uses path "getOtherFeeDetail". */
    @POST("getFeeDetail")
    Call<FeeDetailBackBean> getFeeDetail(@Query("type") int type, @Query("id") int id);

    /** 其他费用详情: id = daily-charge record id; data = FeeDetailBean. Java overload of getFeeDetail, so its path is "getOtherFeeDetail". */
    @POST("getOtherFeeDetail")
    Call<FeeDetailBackBean> getFeeDetail(@Query("id") int id);

    /** 缴纳单笔费用: id = fee record id, type = fee type, payType (1 支付宝, 2 微信); data = payment parameters. */
    @POST("payFee")
    Call<PayBackBean> payFee(@Query("id") int id, @Query("type") int type, @Query("payType") int payType);

    /** 批量缴费: idList = fee record ids joined by "," (e.g. "5,9"), type = fee type index, payType (1 支付宝, 2 微信); data = payment parameters. */
    @POST("payFeeList")
    Call<PayBackBean> payFeeList(@Query("idList") String idList, @Query("type") int type, @Query("payType") int payType);

    // ---------------------------------------------------------------- move out

    /** 退租信息: data = ReturnRoomBackBean.DataEntity {name, tel, stateDes, address, rentDate, deposit, liveNum, hasParking, parkingSpace, remark, state (0 = may apply), checkOutId}. */
    @POST("getDetailRoomCheckout")
    Call<ReturnRoomBackBean> getDetailRoomCheckout();

    /** 申请退租: checkoutTime = move-out datetime "yyyy-MM-dd 00:00:00". */
    @POST("applyRoomCheckout")
    Call<BaseBackBean> applyRoomCheckout(@Query("checkoutTime") String checkoutTime);

    /** 取消退租: checkOutId = the application (ReturnRoomBackBean.DataEntity.checkOutId). */
    @POST("cancelRoomCheckout")
    Call<BaseBackBean> cancelRoomCheckout(@Query("checkOutId") int checkOutId);

    /** 退租进度 (paged): data = {stateDes, list: [{createBy, actionContent, createTime}]}. */
    @POST("getListCheckoutAction")
    Call<ReturnRoomProgressBackBean> getListCheckoutAction(@Query("page") int page, @Query("size") int size);

    // ---------------------------------------------------------------- shop: goods, comments, favourites

    /** 商品分类 (paged): data = [{categoryName, categoryPid}]. */
    @POST("getListStoreCategory")
    Call<ShopTabBackBean> getListStoreCategory(@Query("page") int page, @Query("size") int size);

    /** 商品列表 (paged): keyWords = name filter ("" = none), categoryId = ShopTabBackBean categoryPid, orderBy (0 综合, 1 销量, 3 价格升, 4 价格降); data = [GoodsBean]. */
    @POST("getListStoreGoods")
    Call<GoodsListBackBean> getListStoreGoods(@Query("keyWords") String keyWords, @Query("categoryId") int categoryId, @Query("orderBy") int orderBy, @Query("page") int page, @Query("size") int size);

    /** 商品详情: goodsId = the goods; data = GoodsInfoBean (isCollect 1 = favourite, picList). */
    @POST("getDetailStoreGoods")
    Call<GoodsInfoBackBean> getDetailStoreGoods(@Query("goodsId") int goodsId);

    /** 商品评价 (paged): goodsId = the goods; data = {resultMap: {count, goodRate, list: [CommentBean]}}. */
    @POST("getListStoreGoodsComment")
    Call<GoodsCommentBackBean> getListStoreGoodsComment(@Query("goodsId") int goodsId, @Query("page") int page, @Query("size") int size);

    /** 收藏/取消收藏 (toggle): goodsId = the goods (a favourite's id is its goods id). */
    @POST("changeTenantCollection")
    Call<BaseBackBean> changeTenantCollection(@Query("goodsId") int goodsId);

    /** 我的收藏 (paged): data = [CollectionBean.DataEntity {id, goods_id, goods_cover, goods_name, goods_price}]. */
    @POST("getListTenantCollection")
    Call<CollectionBean> getListTenantCollection(@Query("page") int page, @Query("size") int size);

    // ---------------------------------------------------------------- shop: cart

    /** 加入购物车: goodsId = the goods, quantity = how many to add. */
    @POST("addStoreCart")
    Call<AddCartBackBean> addStoreCart(@Query("goodsId") int goodsId, @Query("quantity") int quantity);

    /** 购物车数量: data = {count} (total quantity in the cart). */
    @POST("countCartGoods")
    Call<CartCountBackBean> countCartGoods();

    /** 购物车列表 (paged): data = [CartListBackBean.GoodsBean {goodsId, goods_name, goods_cover, goods_price, goods_quantity}]. */
    @POST("getListCartGoods")
    Call<CartListBackBean> getListCartGoods(@Query("page") int page, @Query("size") int size);

    /** 更新购物车: body = [{"goodsId":int,"quantity":int}] = the whole cart afterwards (goods left out are removed). */
    @POST("updateCartGoods")
    Call<UpdateCartBackBean> updateCartGoods(@Body JsonArray goodsList);

    /** 清空购物车: removes every cart row. */
    @POST("delCartGoods")
    Call<BaseBackBean> delCartGoods();

    // ---------------------------------------------------------------- shop: addresses

    /** 收货地址列表 (paged; default address first): data = [AddressListBackBean.AddressBean {id, deliveryName, deliveryTel, provinceCode, cityCode, countyCode, address, isDefault}]. */
    @POST("getListDeliveryAddress")
    Call<AddressListBackBean> getListDeliveryAddress(@Query("page") int page, @Query("size") int size);

    /** 保存收货地址: id (0 = new, else edit), deliveryName, deliveryTel, provinceCode / cityCode / countyCode (area codes), address (street), isDefault (1 = default, clears the others). */
    @POST("saveDeliveryAddress")
    Call<BaseBackBean> saveDeliveryAddress(@Query("id") int id, @Query("deliveryName") String deliveryName, @Query("deliveryTel") String deliveryTel, @Query("provinceCode") String provinceCode, @Query("cityCode") String cityCode, @Query("countyCode") String countyCode, @Query("address") String address, @Query("isDefault") int isDefault);

    /** 删除收货地址: id = AddressBean.id. */
    @POST("delDeliveryAddress")
    Call<BaseBackBean> delDeliveryAddress(@Query("id") int id);

    // ---------------------------------------------------------------- shop: orders

    /** 立即购买下单: addressId = AddressBean.id, orderType (the app always sends 3), postage (0.0), body = [{"goodsId":int,"quantity":int}]; data = {orderId (String)}. */
    @POST("createOrder")
    Call<CreateOrderBackBean> createOrder(@Query("addressId") int addressId, @Query("orderType") int orderType, @Query("postage") double postage, @Body JsonArray goodsList);

    /** 购物车下单 (name spelled so by the app): same params as createOrder; also removes the ordered goods from the cart; data = {orderId (String)}. */
    @POST("createOrderFormCart")
    Call<CreateOrderBackBean> createOrderFormCart(@Query("addressId") int addressId, @Query("orderType") int orderType, @Query("postage") double postage, @Body JsonArray goodsList);

    /** 订单列表 (paged): keyWords = goods name filter ("" = none), state = filter (10 全部, 1 待付款, 2 待发货, 3 待收货, 9 待评价); data = [OrderBean]. */
    @POST("getListStoreOrders")
    Call<OrderListBackBean> getListStoreOrders(@Query("keyWords") String keyWords, @Query("state") int state, @Query("page") int page, @Query("size") int size);

    /** 订单详情: orderId = the order; data = OrderDetailBackBean.DataEntity. */
    @POST("getDetailOrder")
    Call<OrderDetailBackBean> getDetailOrder(@Query("orderId") int orderId);

    /** 物流信息: orderId = the order; data = {data: [{context, time}]} (newest first). */
    @POST("getDetailLogistics")
    Call<LogisticsBackBean> getDetailLogistics(@Query("orderId") int orderId);

    /** 取消订单: orderId = the order (only while unpaid). */
    @POST("cancelStoreOrder")
    Call<BaseBackBean> cancelStoreOrder(@Query("orderId") int orderId);

    /** 确认收货: orderId = the order (state 3 → 9 待评价). */
    @POST("confirmStoreOrder")
    Call<BaseBackBean> confirmStoreOrder(@Query("orderId") int orderId);

    /** 订单支付: orderId = the order, payType (1 支付宝, 2 微信), amount = order total; data = payment parameters. */
    @POST("storeOrderPay")
    Call<PayBackBean> storeOrderPay(@Query("orderId") int orderId, @Query("payType") int payType, @Query("amount") double amount);

    /** 评价订单商品: orderId = the order, commentLevel = stars 1..5, commentContent = text, pics = uploaded picture URL(s) or "". */
    @POST("addStoreGoodsComment")
    Call<BaseBackBean> addStoreGoodsComment(@Query("orderId") int orderId, @Query("commentLevel") int commentLevel, @Query("commentContent") String commentContent, @Query("pics") String pics);
}
