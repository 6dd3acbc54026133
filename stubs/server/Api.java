// Stand-in for the app's backend server: the endpoints. One generic resource handler (list/page with the
// query's filters, get, create, update, delete) reached through /{service}/api/v1/{table}[/{id}|/{action}],
// a route table for the paths whose meaning the convention cannot see, and the few special actions.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import server.Server.Fail;
import server.Server.Req;

final class Api {
    /**
     * "VERB path kind [table] [options]". Kinds: list, page, get, first, create, update, delete, set, or the
     * name of a special action. Options: mine (rows of the caller), verify=field (a "code" in the body must
     * be the last code sent to that phone field; a signed-in caller who gives the phone must send one), where:k=v / not:k=v (fixed filters), set:k=v (values set),
     * param>field (a query/path parameter that filters another field). {x} in a path filters field x.
     */
    private static final String[] ROUTES = {
            // log in and session
            "POST /user/api/v1/login/sendCode sendCode",
            "POST /user/api/v1/login/code loginCode", "POST /pms/api/v1/login/code loginCode",
            "POST /user/api/v1/login/password loginPassword",
            "POST /user/api/v1/login/wechat/web loginWechat", "POST /pms/api/v1/login/wechat/web loginWechat",
            "POST /user/api/v1/login/wechat/bind bindWechat", "POST /pms/api/v1/login/wechat/bind bindWechat",
            "DELETE /user/api/v1/login logout",
            "POST /v1/jp/sms/sendCode sendCode", "POST /v1/jp/sms/verifyCode verifyCode",
            "GET /user/api/v1/appConfigs/appId appId",
            "GET /admin/api/v1/appVersions/getNewVersion/{app}/{type}/{version} version",
            "POST /file/api/v1/general/uploadImg upload",
            "GET /file/uploads/{name} file",
            "POST /pms/api/v1/houseOwners/sendCode/{phoneNumber} sendCode",
            "POST /pms/api/v1/serviceOrders/sendCode/{phoneNumber} sendCode",
            "POST /pms/api/v1/eventSignUps/sendCode/{phoneNumber} sendCode",
            // home and community
            "GET /pms/api/v1/index/homeDataToC home C", "GET /pms/api/v1/index/homeDataToB home B",
            "GET /pms/api/v1/systemBanners/homeMessage home B",
            "GET /pms/api/v1/index/getWeather/{city} weather",
            "PUT /pms/api/v1/userFunctionModulars/updateSort moduleSort",
            "GET /pms/api/v1/serviceCategories/selectHomeDataByCommunityId/{communityId} list serviceCategories",
            "GET /pms/api/v1/communities/getAreaByCity areas",
            "GET /pms/api/v1/userCommunities myCommunities",
            "POST /pms/api/v1/userCommunities bindCommunity",
            // houses and house owners (status 1 waiting, 2 approved, 3 refused)
            "GET /pms/api/v1/houses/listAllFormMobile houseTree",
            "GET /pms/api/v1/houses/listAllByUserId myHouses",
            "POST /pms/api/v1/houseOwners create houseOwners verify=ownerPhone",
            "POST /pms/api/v1/houseOwners/houseOwnerNewAddDTO create houseOwners verify=ownerPhone",
            "POST /pms/api/v1/houseOwners/ownerOrTenantSaveRelatives create houseOwners verify=ownerPhone",
            "GET /pms/api/v1/houseOwners page houseOwners mine",
            "GET /pms/api/v1/houseOwners/examineOwner page houseOwners",
            "PUT /pms/api/v1/houseOwners/updateExamineAdopt/{id} set houseOwners set:status=2",
            "PUT /pms/api/v1/houseOwners/updateExamineRefuse/{id} set houseOwners set:status=3",
            "DELETE /pms/api/v1/houseOwners/deleteProprietor/{id} delete houseOwners",
            "DELETE /pms/api/v1/houseOwners/deleteMyFamilyMembers/{communityId}/{ownerUserId} delete houseOwners",
            "GET /pms/api/v1/houseOwners/selectRelation relations 3",
            "GET /pms/api/v1/houseOwners/selectTenant relations 2",
            "GET /pms/api/v1/houseOwners/judgeIsOwnerOrTenant/{communityId} hasHouse",
            "GET /pms/api/v1/houseOwners/judgeIsOwner/{communityId} hasHouse 1",
            "GET /pms/api/v1/houseOwners/checkUserHasHouse hasHouse",
            // repairs, complaints and praise
            "POST /pms/api/v1/applies/propertySave create applies",
            "GET /pms/api/v1/applies/applyPageForCustomer page applies mine",
            "GET /pms/api/v1/applies/praisePageForCustomer page applies mine not:type=repair",
            "GET /pms/api/v1/applies/companyFindPage page applies",
            "GET /pms/api/v1/applies/companyFindPageForAdmain page applies",
            "GET /pms/api/v1/applies/companyFindPraisePage page applies not:type=repair",
            // messages and notices
            "GET /pms/api/v1/messageCenters/homepage messages all",
            "GET /pms/api/v1/messageCenters/notice messages notice",
            "GET /pms/api/v1/messageCenters/propertyNews messages property",
            "GET /pms/api/v1/messageCenters/serviceNews messages service",
            "GET /pms/api/v1/messageCenters/transactionNews page shopOrders mine",
            "GET /pms/api/v1/messageCenters/selectUnreadNum unread",
            "PUT /pms/api/v1/messageCenters/allHaveRead readAll",
            "PUT /pms/api/v1/messageReads/addByPushVC/{messageType}/{messageId} read",
            "GET /pms/api/v1/notices/haveNewNotice/{communityId} hasUnread",
            "GET /pms/api/v1/notices/getNotice list notices",
            "GET /pms/api/v1/notices/pageNoSite page notices",
            "GET /pms/api/v1/notices/showNotice/{id} notice",
            "GET /pms/api/v1/notices/ano/{id} notice",
            "GET /pms/api/v1/notices/page/{id} htmlPage notices",
            "GET /pms/api/v1/moments/notReadNews replies",
            "GET /pms/api/v1/moments/notReadNumber replyCount",
            // neighbourhood circle
            "GET /pms/api/v1/moments/pageUserCanSee page moments visible",
            "GET /pms/api/v1/moments/pageUserCreate page moments mine",
            "GET /pms/api/v1/moments/otherUserCreate page moments userId>createUserId",
            "GET /pms/api/v1/moments/selectPageByLabel page moments",
            "GET /pms/api/v1/moments/selectAttentionLabelMoments page hotLabels followedLabels",
            "GET /pms/api/v1/moments/getMomentAndComment/{id} get moments",
            "GET /pms/api/v1/hotLabels/selectByName first hotLabels labelName>label",
            "PUT /pms/api/v1/hotLabelAttentions/attentionOrNotAttention labelFollow",
            "PUT /pms/api/v1/attentions/attentionOrNotAttention follow",
            "GET /pms/api/v1/attentions/getUserAttention people following",
            "GET /pms/api/v1/attentions/selectMyFans people fans",
            "GET /pms/api/v1/attentions/recommended people others",
            "POST /pms/api/v1/thumbsUps like",
            "POST /pms/api/v1/thumbsUps/link like",
            "GET /pms/api/v1/comments page comments where:parentId=0",
            "GET /pms/api/v1/comments/selectPageByLink page comments where:parentId=0",
            "GET /pms/api/v1/comments/selectNumberByLink linkStats",
            "GET /pms/api/v1/comments/selectCommentToMe page comments toMe",
            "GET /pms/api/v1/comments/selectMyComment page comments mine",
            "PUT /pms/api/v1/newsPushes/shareByEventBazaarId share",
            "GET /pms/api/v1/userFaces/myPersonalInformation/{userId} profile",
            "PUT /pms/api/v1/userFaces/updateMyPersonalInformation updateMe",
            "POST /pms/api/v1/users/update updateMe",
            "GET /pms/api/v1/userFaces/listAll list userFaces mine",
            "GET /pms/api/v1/users/simplePage page users",
            "GET /pms/api/v1/users/listMyCompany list companies mine",
            "GET /pms/api/v1/eventBazaars page eventBazaars joined",
            "GET /pms/api/v1/eventBazaars/selectByIdNotSiteId/{id} get eventBazaars",
            "POST /pms/api/v1/eventSignUps create eventSignUps verify=phone",
            "DELETE /pms/api/v1/eventSignUps/deleteMySignUp/{eventBazaarId} delete eventSignUps mine",
            "GET /pms/api/v1/eventSignUps page eventSignUps text>name",
            "GET /pms/api/v1/fleaMarkets/fleaMarketAndComments/{id} get fleaMarkets",
            "GET /pms/api/v1/fleaMarkets/pageUserCreate page fleaMarkets mine",
            "GET /pms/api/v1/fleaMarkets/otherUserCreate page fleaMarkets userId>createUserId",
            // cars, doors, payments, services
            "POST /pms/api/v1/hikCompare/fixByUserSelf/{communityId}/{userId} create hikCompares",
            "GET /pms/api/v1/userCars/listAllByCommunityId/{communityId} list userCars mine",
            "DELETE /pms/api/v1/userCars/{id}/{communityId} delete userCars mine",
            "GET /pms/api/v1/vehicleOwners/mobileQueryList/{communityId} list vehicleOwners mine",
            "GET /pms/api/v1/carBills/vehicleOwner page carBills mine where:status=1",
            "GET /pms/api/v1/carBills/selectRenewCycle/{vehicleOwnerId} renewCycle",
            "POST /pms/api/v1/carBills/saveRenew renew",
            "PUT /pms/api/v1/doorControls/doControl create doorControls",
            "PUT /pms/api/v1/doorControls/doControl/{communityId}/{controlType} create doorControls",
            "GET /pms/api/v1/doorControls/getCommunityAllAscDeviceList/{communityId} doors",
            "GET /pms/api/v1/lifeRecords page lifeRecords mine",
            "GET /pms/api/v1/lifeBills/selectByHouseId first lifeBills",
            "POST /pms/api/v1/lifePayments/lifePayForOwner payOrder lifePayments",
            "GET /pms/api/v1/propertyPayment/selectNeedPaymentOrder bills",
            "GET /pms/api/v1/propertyPayment/selectPaymentRecordByPage/{pageNo}/{pageSize} page propertyPayments mine where:status=1",
            "POST /pms/api/v1/propertyPayment/wechatPayTradeAppPay payOrder propertyPayments",
            "POST /pms/api/v1/propertyPayment/aliPay payOrder propertyPayments",
            "POST /pms/api/v1/propertyPayment/wechatPayTradeAppPayForShop payOrder propertyPayments",
            "POST /pms/api/v1/propertyPayment/aliPayForShop payOrder propertyPayments",
            "POST /pms/api/v1/propertyPayment/cancelOrder cancelPay",
            "POST /pms/api/v1/propertyPayment/cancelOrderForShop cancelShopOrders",
            "GET /pms/api/v1/commonProblems/commonProblem/{id} htmlPage commonProblems",
            "GET /pms/api/v1/questionnaires/page/{id} htmlPage questionnaires",
            "GET /pms/api/v1/partyBuildings/listAll partyBuildings",
            "GET /pms/api/v1/ownerInfos/pageForB page ownerInfos",
            "POST /pms/api/v1/ownerInfos ownerInfos",
            "GET /pms/api/v1/visitors page visitors mine",
            "GET /pms/api/v1/visitors/findByPhone first visitors not:status=2",
            "PUT /pms/api/v1/visitors/pass/{id} set visitors set:status=2",
            "POST /pms/api/v1/serviceOrders/create create serviceOrders verify=phone",
            "GET /pms/api/v1/serviceOrders/userGetOrderPage page serviceOrders mine",
            // shop
            "GET /shop/api/v1/articles/no/{id} get articles",
            "GET /shop/api/v1/shops/{id} shop",
            "GET /shop/api/v1/shopCollects/userFindByShopId/{shopId} first shopCollects mine",
            "POST /shop/api/v1/shopCollects/saveForLogin/{shopId} followShop",
            "DELETE /shop/api/v1/shopCollects/deleteShopId/{shopId} delete shopCollects mine",
            "POST /shop/api/v1/shopBrowses/saveForShop create shopBrowses",
            "POST /shop/api/v1/shopBrowses/saveForMerchandise create shopBrowses",
            "GET /shop/api/v1/merchandises/selectByShopIdAndIsRecommend list merchandises where:isRecommend=1",
            "PUT /shop/api/v1/shoppingCarts/saveOrUpdate cartSave",
            "GET /shop/api/v1/shoppingCarts/selectByShopIdAndCreateUser cart",
            "DELETE /shop/api/v1/shoppingCarts delete shoppingCarts mine",
            "POST /shop/api/v1/shopOrders/peopleCartMoney cartMoney",
            "POST /shop/api/v1/shopOrders/peopleOrder order",
            "GET /shop/api/v1/shopOrders/sureOrder/{id} set shopOrders mine set:status=3",
            "GET /shop/api/v1/shopOrders/userFindById/{id} get shopOrders mine",
            "GET /shop/api/v1/shopOrders/userFindOwnerOrder page shopOrders mine",
            "DELETE /shop/api/v1/shopOrders delete shopOrders mine",
            "GET /shop/api/v1/merchandiseEvaluations/selectPageByEvaluationType evaluations",
            "GET /shop/api/v1/merchandises/selectPageByTradeName search merchandises",
            "GET /shop/api/v1/shopCollects/userFindPage followedShops",
    };

    /** Subject types the app sends for likes and comments, and the tables they name. */
    private static final String[][] SUBJECTS = {{"moments", "moments"}, {"article", "articles"},
            {"comment", "comments"}, {"fleaMarket", "fleaMarkets"}, {"eventBazaar", "eventBazaars"}};
    private static final Set<String> TEXT = new HashSet<>(Arrays.asList("name", "text", "keyword", "title", "label", "link"));
    /** Query parameters that page the answer or say what it shows: not filters. */
    private static final Set<String> NOT_FILTERS = new HashSet<>(Arrays.asList("pageNo", "pageSize", "showComment", "showChildComment", "isHotOrder"));

    private final Store db;
    private final Server server;
    private final List<String[]> routes = new ArrayList<>();

    Api(Store db, Server server) {
        this.db = db;
        this.server = server;
        for (String r : ROUTES) routes.add(r.split(" "));
    }

    Object dispatch(Req r) {
        r.token = r.headers.get("token");
        if (r.token != null) {
            r.user = db.userByToken(r.token);
            if (r.user == null) throw new Fail(401, "您的登录已过期，请重新登录");
        }
        for (String[] rt : routes) {
            if (matches(rt, r)) return run(rt[2], rt.length > 3 ? rt[3] : null, Arrays.copyOfRange(rt, Math.min(4, rt.length), rt.length), r);
        }
        // The convention: /{service}/api/v1/{table}[/{id}|/{action}[/...]]
        int a = Arrays.asList(r.seg).indexOf("api");
        if (a < 0 || r.seg.length < a + 3) throw new Fail(404, "没有这个接口：" + r.method + " " + r.path);
        String table = r.seg[a + 2];
        String next = r.seg.length > a + 3 ? r.seg[a + 3] : null;
        boolean id = next != null && next.matches("-?\\d+");
        if (id) r.vars.put("id", next);
        String[] none = {};
        switch (r.method) {
            case "GET":
                return id ? run("get", table, none, r) : run(r.q("pageNo") != null ? "page" : "list", table, none, r);
            case "POST":
                return run(r.fields.has("id") && next == null && !r.fields.get("id").isJsonNull() ? "update" : "create", table, none, r);
            case "PUT":
                return run("update", table, none, r);
            case "DELETE":
                return run("delete", table, none, r);
            default:
                throw new Fail(404, "没有这个接口：" + r.method + " " + r.path);
        }
    }

    private static boolean matches(String[] rt, Req r) {
        if (!rt[0].equals(r.method)) return false;
        String[] p = rt[1].substring(1).split("/");
        if (p.length != r.seg.length) return false;
        for (int i = 0; i < p.length; i++) {
            if (!p[i].startsWith("{") && !p[i].equals(r.seg[i])) return false;
        }
        for (int i = 0; i < p.length; i++) {
            if (p[i].startsWith("{")) r.vars.put(p[i].substring(1, p[i].length() - 1), r.seg[i]);
        }
        return true;
    }

    private Object run(String kind, String table, String[] opts, Req r) {
        switch (kind) {
            case "list": return views(table, select(table, r, opts), r);
            case "page": return page(views(table, select(table, r, opts), r), r);
            case "first": {
                List<JsonObject> rows = select(table, r, opts);
                return rows.isEmpty() ? null : view(table, rows.get(0), r);
            }
            case "get": return view(table, get(table, r, opts), r);
            case "create": return view(table, create(table, copy(r.fields), r, opts), r);
            case "update": return update(table, r);
            case "set": {
                JsonObject rec = get(table, r, opts);
                for (String o : opts) if (o.startsWith("set:")) put(rec, o.substring(4).split("=")[0], o.substring(4).split("=")[1]);
                touched(table, rec);
                return 1;
            }
            case "delete": {
                List<JsonObject> rows = select(table, r, opts);
                if (r.body.isJsonArray()) { // a list of ids
                    Set<String> ids = new HashSet<>();
                    for (JsonElement e : r.body.getAsJsonArray()) ids.add(e.getAsString());
                    rows.removeIf(o -> !ids.contains(Store.str(o, "id")));
                } else if (rows.size() > 1 && r.vars.isEmpty()) {
                    throw new Fail(400, "缺少要删除的记录");
                }
                db.table(table).removeAll(rows);
                return true;
            }
            default: return special(kind, table, opts, r);
        }
    }

    // ---------------------------------------------------------------- the generic handler

    /** The rows of a table that pass the request's query and path filters and the route's options. */
    private List<JsonObject> select(String table, Req r, String[] opts) {
        JsonObject me = r.user;
        List<Predicate<JsonObject>> tests = new ArrayList<>();
        Set<String> aliased = new HashSet<>();
        for (String o : opts) {
            if (o.equals("mine")) {
                tests.add(x -> me != null && (Store.same(x.get("createUserId"), me.get("id")) || Store.same(x.get("userId"), me.get("id"))
                        || Store.same(x.get("ownerUserId"), me.get("id"))));
            } else if (o.startsWith("where:") || o.startsWith("not:")) {
                String[] kv = o.substring(o.indexOf(':') + 1).split("=");
                boolean not = o.startsWith("not:");
                tests.add(x -> matchValue(x, kv[0], kv[1]) != not);
            } else if (o.equals("visible")) { // thisDistrict=false reaches past the community, to posts not kept to theirs (displayScope 0); isAttention=true keeps followed authors
                aliased.addAll(Arrays.asList("thisDistrict", "isAttention"));
                if (!"true".equals(r.q("thisDistrict"))) {
                    aliased.add("communityId");
                    tests.add(x -> !Store.same(x.get("displayScope"), 0) || Store.same(x.get("communityId"), r.q("communityId")));
                }
                if ("true".equals(r.q("isAttention"))) tests.add(x -> followed(me, x.get("createUserId")));
            } else if (o.equals("joined")) { // participateUserId: the activities that user signed up to; lists but a creator's own show approved ones (status 2)
                aliased.add("participateUserId");
                if (r.q("createUserId") == null) tests.add(x -> Store.same(x.get("status"), 2));
                String who = r.q("participateUserId");
                if (who != null) tests.add(x -> db.first("eventSignUps", s -> Store.same(s.get("eventBazaarId"), x.get("id")) && Store.same(s.get("createUserId"), who)) != null);
            } else if (o.equals("followedLabels")) {
                tests.add(x -> db.first("hotLabelAttentions", s -> Store.same(s.get("hotLabelId"), x.get("id")) && Store.same(s.get("createUserId"), me.get("id"))) != null);
            } else if (o.equals("toMe")) {
                tests.add(x -> me != null && Store.same(x.get("toUserId"), me.get("id")));
            } else if (o.contains(">")) {
                String[] kv = o.split(">");
                aliased.add(kv[0]);
                String v = r.q(kv[0]);
                if (v != null) tests.add(x -> matchValue(x, kv[1], v));
            }
        }
        Map<String, String> params = new java.util.LinkedHashMap<>(r.query);
        params.putAll(r.vars);
        for (Map.Entry<String, String> e : params.entrySet()) {
            String k = e.getKey(), v = e.getValue();
            if (NOT_FILTERS.contains(k) || aliased.contains(k) || v == null || v.isEmpty()) continue;
            tests.add(x -> matchValue(x, k, v));
        }
        List<JsonObject> out = db.where(table, x -> tests.stream().allMatch(t -> t.test(x)));
        Store.order(out);
        return out;
    }

    /** A row without the field fails; text fields match by part; "a,b" matches either. */
    private static boolean matchValue(JsonObject x, String k, String v) {
        JsonElement f = x.get(k);
        if (f == null || f.isJsonNull()) return false;
        if (TEXT.contains(k) && f.isJsonPrimitive()) return f.getAsString().contains(v);
        if (f.isJsonArray()) {
            for (JsonElement e : f.getAsJsonArray()) if (Store.same(e, v)) return true;
            return false;
        }
        for (String one : v.split(",")) if (Store.same(f, one.trim())) return true;
        return false;
    }

    private JsonObject get(String table, Req r, String[] opts) {
        List<JsonObject> rows = select(table, r, opts);
        if (rows.isEmpty()) throw new Fail(400, "记录不存在");
        JsonObject rec = rows.get(0);
        if (table.equals("articles")) put(rec, "browseNum", (long) Store.num(rec, "browseNum") + 1);
        return rec;
    }

    private JsonObject create(String table, JsonObject rec, Req r, String[] opts) {
        r.vars.forEach((k, v) -> { if (!rec.has(k)) rec.addProperty(k, v); });
        for (String o : opts) {
            if (!o.startsWith("verify=")) continue;
            String code = Store.str(rec, "code");
            String phone = Store.str(rec, o.substring(7));
            if ((code != null || r.user != null && phone != null) && !Server.takeCode(phone, code)) throw new Fail(400, "验证码错误");
            rec.remove("code");
        }
        JsonObject house = rec.has("houseId") ? db.find("houses", rec.get("houseId")) : null;
        if (table.equals("houseOwners")) {
            if (house == null && r.user != null) house = firstHouse(r.user, Store.str(rec, "communityId"));
            if (house != null) rec.add("houseId", house.get("id"));
            if (!rec.has("status")) rec.addProperty("status", 1);
            if (Store.str(rec, "ownerPhone") == null && r.user != null) { // a member added without a phone: an account of their own, under ten digits (the app's mark of no phone)
                rec.addProperty("ownerPhone", String.format("%010d", db.table("users").size()));
            }
            String phone = Store.str(rec, "ownerPhone");
            JsonObject owner = phone == null ? null : userByPhone(phone, true, "C");
            if (owner != null) rec.add("ownerUserId", owner.get("id"));
            if (r.user != null && !Store.same(rec.get("ownerUserId"), r.user.get("id")) && !rec.has("proprietorPhone")) {
                rec.add("proprietorName", r.user.get("name"));
                rec.add("proprietorPhone", r.user.get("phone"));
            }
        }
        if (house != null) {
            for (String k : new String[]{"buildName", "unitName"}) if (!rec.has(k)) rec.add(k, house.get(k));
            if (!rec.has("houseName")) rec.add("houseName", house.get("name"));
            JsonObject c = db.find("communities", house.get("communityId"));
            String address = (c == null ? "" : Store.str(c, "name")) + Store.str(house, "buildName") + Store.str(house, "unitName");
            if (!rec.has("address")) rec.addProperty("address", address); // the room stands apart, in houseName
            if (!rec.has("houseInfo")) rec.addProperty("houseInfo", address + Store.str(house, "name"));
        }
        if (table.equals("visitors")) { // the pass's end as a time, and the community's name
            try {
                rec.addProperty("validPeriod", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(Store.str(rec, "validPeriod")).getTime());
            } catch (java.text.ParseException | NullPointerException e) {
                throw new Fail(400, "有效期格式不正确");
            }
            JsonObject c = db.find("communities", rec.get("communityId"));
            if (c != null) rec.add("communityName", c.get("name"));
        }
        if (table.equals("applies") && String.valueOf(Store.str(rec, "type")).matches("[01]")) { // an apply type sent by its number
            rec.addProperty("type", Store.str(rec, "type").equals("0") ? "complain" : "praise");
        }
        if (rec.has("fileIds") && !rec.has("urls")) {
            JsonArray urls = new JsonArray();
            for (String u : Store.str(rec, "fileIds").split(",")) if (!u.isEmpty()) urls.add(u);
            rec.add("urls", urls);
        }
        if (table.equals("eventBazaars") && !rec.has("status")) rec.addProperty("status", 1); // a new activity waits for review
        times(table, rec);
        if (table.equals("comments")) { // a reply (parentId) is on its parent's subject, and addressed to the parent's author, for "comments to me"
            if (!rec.has("parentId")) rec.addProperty("parentId", 0);
            JsonObject parent = db.find("comments", rec.get("parentId"));
            if (parent != null) rec.add("subjectType", parent.get("subjectType"));
            if (!rec.has("subjectType")) rec.addProperty("subjectType", "link"); // a comment on a web page
            JsonObject target = parent != null ? parent : subject(Store.str(rec, "subjectType"), rec.get("subjectId"));
            if (target != null) rec.add("toUserId", target.get("createUserId"));
            rec.addProperty("isRead", false);
            rec.addProperty("parentUserName", parent != null ? Store.str(parent, "userName") : "");
        }
        if (table.equals("applies") && rec.has("executorId") && !rec.has("executor")) { // the handler's name, which staff lists filter by
            JsonObject executor = db.find("users", rec.get("executorId"));
            if (executor != null) rec.add("executor", executor.get("name"));
        }
        db.insert(table, rec, r.user);
        if (table.equals("fleaMarkets")) rec.addProperty("link", "LX://push/PushModuleVC?title=详情&pushVC=LXMarketDetailsVC&data=" + Store.str(rec, "id")); // the item's page
        if (table.equals("merchandiseEvaluations") && rec.has("orderId")) { // a reviewed order is done
            JsonObject order = db.find("shopOrders", rec.get("orderId"));
            if (order != null) put(order, "status", 4);
        }
        return rec;
    }

    /** Updates the row named by the body's id (or the path's id) with the body's fields; answers 1. */
    private Object update(String table, Req r) {
        String id = r.vars.containsKey("id") ? r.vars.get("id") : Store.str(r.fields, "id");
        JsonObject rec = db.find(table, id);
        if (rec == null) throw new Fail(400, "记录不存在");
        for (Map.Entry<String, JsonElement> e : r.fields.entrySet()) {
            if (!e.getKey().equals("id") && !e.getKey().equals("code")) rec.add(e.getKey(), e.getValue());
        }
        times(table, rec);
        touched(table, rec);
        return 1;
    }

    /** An activity's times, sent as text, kept as the times they name. */
    private static void times(String table, JsonObject rec) {
        if (table.equals("eventBazaars")) for (String k : new String[]{"startTime", "endTime", "signUpTime"}) {
            String t = Store.str(rec, k);
            if (t != null && t.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}(:\\d{2})?")) {
                rec.addProperty(k, java.time.LocalDateTime.parse((t + ":00").substring(0, 19).replace(' ', 'T')).atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli());
            }
        }
    }

    /** After a change: new modified time, and a message to the owner of an apply or house binding. */
    private void touched(String table, JsonObject rec) {
        put(rec, "gmtModified", Store.now());
        if (table.equals("applies") || table.equals("houseOwners")) {
            JsonObject m = new JsonObject();
            m.addProperty("type", table.equals("applies") ? Store.str(rec, "type") : "house");
            m.addProperty("title", table.equals("applies") ? "您的申请有新进展" : "您的房屋认证有新进展");
            m.addProperty("simpleContent", Store.str(rec, table.equals("applies") ? "description" : "address"));
            m.add("communityId", rec.get("communityId"));
            m.add("subjectId", rec.get("id"));
            m.add("userId", table.equals("applies") ? rec.get("createUserId") : rec.get("ownerUserId"));
            db.insert("messageCenters", m, null);
        }
    }

    /** The record as the app reads it: counts, the caller's likes and follows, replies, read marks. */
    private JsonObject view(String table, JsonObject rec, Req r) {
        if (rec == null) return null;
        if (table.equals("shopOrders") && Store.same(rec.get("status"), 0) && rec.has("outDate") && Store.num(rec, "outDate") < Store.now()) put(rec, "status", 1); // unpaid in time: cancelled
        JsonObject v = copy(rec);
        JsonElement me = r.user == null ? JsonNull.INSTANCE : r.user.get("id");
        v.remove("password");
        String type = subjectType(table);
        if (type != null) {
            List<JsonObject> likes = db.where("thumbsUps", x -> type.equals(Store.str(x, "subjectType")) && Store.same(x.get("subjectId"), rec.get("id")));
            boolean mine = likes.stream().anyMatch(x -> Store.same(x.get("createUserId"), me));
            v.addProperty("thumbsUp", mine);
            v.addProperty("thumbsUpNumber", likes.size());
            v.addProperty("giveLikeNum", likes.size());
            v.addProperty("thumbsUpNum", likes.size());
            v.addProperty("isThumbsUp", mine);
            v.addProperty("like", mine);
            v.addProperty("isLike", mine);
            if (table.equals("moments") || table.equals("eventBazaars")) v.addProperty("clickNumber", likes.size()); // the app's like count
            List<JsonObject> comments = db.where("comments", x -> table.equals("comments") ? Store.same(x.get("parentId"), rec.get("id"))
                    : type.equals(Store.str(x, "subjectType")) && Store.same(x.get("subjectId"), rec.get("id")) && Store.same(x.get("parentId"), 0));
            if (!table.equals("comments") || !comments.isEmpty()) {
                v.addProperty("commentNumber", comments.size());
                JsonArray list = new JsonArray();
                Store.order(comments);
                for (JsonObject c : comments) list.add(view("comments", c, r));
                v.add("childCommentList", list);
            }
        }
        if (rec.has("createUserId") && !table.equals("users")) {
            boolean follows = followed(r.user, rec.get("createUserId"));
            v.addProperty("isAttention", follows);
            v.addProperty("attention", follows);
            v.addProperty("owner", Store.same(rec.get("createUserId"), me));
        }
        if (table.equals("comments")) { // as the reply lists read a comment: who, what, and the post it is on
            JsonObject on = subject(Store.str(rec, "subjectType"), rec.get("subjectId"));
            if (!v.has("title")) v.add("title", rec.get("userName"));
            v.add("simpleContent", rec.get("content"));
            if (on != null) {
                String img = Store.str(on, "imgUrl");
                v.addProperty("imgOrText", img != null && !img.isEmpty() ? img.split(",")[0] : Store.str(on, on.has("content") ? "content" : "name"));
                // the seller's own flea-market item opens with its edit menu (type=1)
                if (on.has("link")) v.addProperty("link", Store.str(on, "link") + ("fleaMarket".equals(Store.str(rec, "subjectType")) && Store.same(on.get("createUserId"), me) ? "&type=1" : ""));
            }
        }
        if (table.equals("notices") || table.equals("messageCenters")) {
            v.addProperty("isRead", isRead(table, rec, me));
        }
        if (table.equals("hotLabels")) {
            List<JsonObject> fans = db.where("hotLabelAttentions", x -> Store.same(x.get("hotLabelId"), rec.get("id")));
            v.addProperty("fansNum", fans.size());
            v.addProperty("isAttention", fans.stream().anyMatch(x -> Store.same(x.get("createUserId"), me)));
        }
        if (table.equals("merchandiseEvaluations")) { // the rated items by name: liked (level 1) and disliked (level 3)
            JsonArray good = new JsonArray(), bad = new JsonArray();
            JsonElement rated = rec.get("merchandisePraises");
            for (JsonElement p : rated != null && rated.isJsonArray() ? rated.getAsJsonArray() : new JsonArray()) {
                JsonObject m = p.isJsonObject() ? db.find("merchandises", p.getAsJsonObject().get("merchandiseId")) : null;
                if (m != null && Store.num(p.getAsJsonObject(), "level") == 1) good.add(m.get("tradeName"));
                if (m != null && Store.num(p.getAsJsonObject(), "level") == 3) bad.add(m.get("tradeName"));
            }
            v.add("goodList", good);
            v.add("badList", bad);
        }
        if (table.equals("merchandises")) { // its reviews: how many, and the newest
            List<JsonObject> reviews = db.where("merchandiseEvaluations", x -> rates(x, rec.get("id")));
            Store.order(reviews);
            v.addProperty("merchandiseEvaluationNum", reviews.size());
            if (!reviews.isEmpty()) v.add("merchandiseEvaluationVO", view("merchandiseEvaluations", reviews.get(0), r));
        }
        if (table.equals("eventSignUps")) v.addProperty("valid", true); // a cancelled sign-up is deleted, so one that is kept stands
        if (table.equals("shops")) v.add("merchandiseVOList", views("merchandises", db.where("merchandises", x -> Store.same(x.get("shopId"), rec.get("id"))), r));
        if (table.equals("applies")) v.add("logList", views("applyResults", db.where("applyResults", x -> Store.same(x.get("applyId"), rec.get("id"))), r));
        if (table.equals("eventBazaars")) {
            v.addProperty("participatedPeopleNumber", db.where("eventSignUps", x -> Store.same(x.get("eventBazaarId"), rec.get("id"))).stream().mapToLong(x -> (long) Store.num(x, "peopleNumber")).sum());
            v.addProperty("isSignUp", !db.where("eventSignUps", x -> Store.same(x.get("eventBazaarId"), rec.get("id")) && Store.same(x.get("createUserId"), me)).isEmpty());
            JsonElement details = rec.has("eventBazaarDetailsUpdateDTO") ? rec.get("eventBazaarDetailsUpdateDTO") : rec.get("eventBazaarDetailsAddDTO");
            if (details != null && details.isJsonObject()) { // the details as read back: labels under eventLabelNameList
                JsonObject vo = copy(details.getAsJsonObject());
                vo.add("eventLabelNameList", vo.remove("eventLabelName"));
                vo.add("isSignUp", v.get("isSignUp"));
                if (v.has("childCommentList")) vo.add("childCommentList", v.get("childCommentList"));
                v.add("eventBazaarDetailsVO", vo);
            }
        }
        return v;
    }

    private boolean followed(JsonObject me, JsonElement author) {
        return me != null && db.first("attentions", x -> Store.same(x.get("createUserId"), me.get("id")) && Store.same(x.get("attentionUserId"), author)) != null;
    }

    private JsonArray views(String table, List<JsonObject> rows, Req r) {
        JsonArray a = new JsonArray();
        for (JsonObject o : rows) a.add(view(table, o, r));
        return a;
    }

    private static JsonObject page(JsonArray rows, Req r) {
        List<JsonElement> list = new ArrayList<>();
        rows.forEach(list::add);
        return Store.page(list, r.q("pageNo"), r.q("pageSize"));
    }

    // ---------------------------------------------------------------- special actions

    private Object special(String kind, String table, String[] opts, Req r) {
        JsonObject f = r.fields;
        switch (kind) {
            case "sendCode": {
                String phone = r.vars.containsKey("phoneNumber") ? r.vars.get("phoneNumber")
                        : r.body.isJsonPrimitive() ? r.body.getAsString() : r.q("phone") != null ? r.q("phone") : r.q("customerPhone");
                if (phone == null || !phone.matches("1\\d{10}")) throw new Fail(400, "手机号格式不正确");
                Server.newCode(phone);
                return true;
            }
            case "verifyCode":
                if (!Server.takeCode(r.q("customerPhone"), r.q("smsCode"))) throw new Fail(400, "验证码错误");
                return true;
            case "loginCode": {
                String phone = Store.str(f, "phone");
                if (!Server.takeCode(phone, Store.str(f, "code"))) throw new Fail(400, "验证码错误");
                String type = Store.str(f, "terminalType") == null ? "C" : Store.str(f, "terminalType");
                JsonObject u = userByPhone(phone, type.equals("C"), type);
                if (u == null) throw new Fail(400, "账号不存在");
                return login(u);
            }
            case "loginPassword": {
                String name = Store.str(f, "userName"), pw = Store.str(f, "password");
                JsonObject u = db.first("users", x -> (name != null && (name.equals(Store.str(x, "account")) || name.equals(Store.str(x, "phone"))))
                        && pw != null && pw.equals(Store.str(x, "password")));
                if (u == null) throw new Fail(400, "账号或密码错误");
                return login(u);
            }
            case "loginWechat": {
                // The unionId is built from the code the app sends, with no call to WeChat. In
                // WeChat login, a server has to trade that code with WeChat's OAuth service to get
                // the user's unionid.
                String unionId = "wx" + Store.str(f, "code");
                JsonObject u = db.first("users", x -> unionId.equals(Store.str(x, "unionId")));
                if (u != null) return login(u);
                JsonObject m = new JsonObject();
                m.addProperty("verified", false);
                m.addProperty("unionId", unionId);
                return m;
            }
            case "bindWechat": {
                String phone = Store.str(f, "phone");
                if (!Server.takeCode(phone, Store.str(f, "code"))) throw new Fail(400, "验证码错误");
                JsonObject u = userByPhone(phone, true, Store.str(f, "terminalType") == null ? "C" : Store.str(f, "terminalType"));
                put(u, "unionId", Store.str(f, "unionId"));
                return login(u);
            }
            case "logout":
                db.tokens.values().removeIf(id -> Store.same(r.user.get("id"), id));
                return "退出成功";
            case "appId":
                return Store.str(db.config, "wechatAppId");
            case "version": {
                JsonObject latest = db.where("appVersions", x -> r.vars.get("type").equals(Store.str(x, "type"))).stream()
                        .max((x, y) -> compareVersions(Store.str(x, "version"), Store.str(y, "version"))).orElse(null);
                return latest == null || compareVersions(Store.str(latest, "version"), r.vars.get("version")) <= 0 ? null : latest;
            }
            case "upload": {
                JsonArray urls = new JsonArray();
                for (String[] file : r.files) {
                    String ext = file[1].contains(".") ? file[1].substring(file[1].lastIndexOf('.')) : "";
                    String name = java.util.UUID.randomUUID().toString().replace("-", "") + ext;
                    db.files.put(name, new byte[][]{file[3].getBytes(StandardCharsets.ISO_8859_1), file[2].getBytes(StandardCharsets.UTF_8)});
                    urls.add(server.baseUrl() + "file/uploads/" + name);
                }
                if (urls.size() == 0) throw new Fail(400, "没有上传文件");
                return urls;
            }
            case "file": { // an upload, else a picture shipped with the server (server/uploads/)
                byte[][] file = db.files.get(r.vars.get("name"));
                try (java.io.InputStream in = file != null ? null : Api.class.getResourceAsStream("/server/uploads/" + r.vars.get("name"))) {
                    if (in != null) file = new byte[][]{in.readAllBytes(), java.net.URLConnection.guessContentTypeFromName(r.vars.get("name")).getBytes(StandardCharsets.UTF_8)};
                } catch (java.io.IOException e) {
                    throw new java.io.UncheckedIOException(e);
                }
                if (file == null) throw new Fail(404, "文件不存在");
                return file;
            }
            case "home": return home(table, r);
            case "weather": // none for a city the server holds no weather for
                return db.first("weather", x -> r.vars.get("city").equals(Store.str(x, "city")));
            case "moduleSort": {
                db.table("userFunctionModulars").removeIf(x -> Store.same(x.get("createUserId"), r.user.get("id")));
                int i = 0;
                for (JsonElement e : r.body.getAsJsonArray()) {
                    JsonObject o = copy(e.getAsJsonObject());
                    o.addProperty("sort", i++);
                    db.insert("userFunctionModulars", o, r.user);
                }
                return true;
            }
            case "areas": {
                Set<String> seen = new LinkedHashSet<>();
                JsonArray out = new JsonArray();
                for (JsonObject c : select("communities", r, new String[0])) {
                    if (seen.add(Store.str(c, "areaId"))) {
                        JsonObject a = new JsonObject();
                        a.add("id", c.get("areaId"));
                        a.add("areaId", c.get("areaId"));
                        a.add("name", c.get("area"));
                        a.add("area", c.get("area"));
                        a.add("city", c.get("city"));
                        out.add(a);
                    }
                }
                return out;
            }
            case "myCommunities": {
                List<JsonObject> mine = new ArrayList<>();
                for (JsonObject uc : db.where("userCommunities", x -> Store.same(x.get("createUserId"), r.user.get("id")))) {
                    JsonObject c = db.find("communities", uc.get("communityId"));
                    if (c != null) mine.add(c);
                }
                if (mine.isEmpty() || "B".equals(Store.str(r.user, "terminalType"))) {
                    for (JsonObject c : db.table("communities")) if (!mine.contains(c)) mine.add(c);
                }
                return page(views("communities", mine, r), r);
            }
            case "bindCommunity": {
                JsonObject c = db.find("communities", f.get("communityId"));
                if (c == null) throw new Fail(400, "小区不存在");
                if (db.first("userCommunities", x -> Store.same(x.get("createUserId"), r.user.get("id")) && Store.same(x.get("communityId"), c.get("id"))) == null) {
                    db.insert("userCommunities", copy(f), r.user);
                }
                put(r.user, "communityId", Store.str(c, "id"));
                put(r.user, "newUser", 0);
                JsonObject m = new JsonObject();
                m.add("jwtTokenDTO", tokenOf(r.user));
                m.add("communityVO", c);
                return m;
            }
            case "houseTree": {
                String parent = r.q("parentId") == null ? "0" : r.q("parentId");
                List<JsonObject> rows = db.where("houses", x -> Store.same(x.get("communityId"), r.q("communityId")) && Store.same(x.get("parentId"), parent));
                // findUnit=unit: the parent is a unit and the rooms in it are wanted (the app's room level)
                if (r.q("findUnit") != null) rows.removeIf(x -> Store.num(x, "level") != 3);
                JsonArray out = new JsonArray();
                for (JsonObject h : rows) {
                    JsonObject v = copy(h);
                    v.addProperty("address", Store.str(h, "buildName") + Store.str(h, "unitName") + Store.str(h, "name"));
                    out.add(v);
                }
                return out;
            }
            case "myHouses": {
                JsonArray out = new JsonArray();
                for (JsonObject ho : approved(r.user, r.q("communityId"), null)) {
                    JsonObject h = db.find("houses", ho.get("houseId"));
                    if (h != null) out.add(copy(h));
                }
                return out;
            }
            case "relations": { // the others who name the caller as owner; an application one of them filed waits for the caller's review (sex 99)
                JsonArray out = new JsonArray();
                for (JsonObject x : db.where("houseOwners", x -> Store.same(x.get("ownerType"), table)
                        && (r.q("communityId") == null || Store.same(x.get("communityId"), r.q("communityId")))
                        && Store.same(x.get("proprietorPhone"), r.user.get("phone")) && !Store.same(x.get("ownerUserId"), r.user.get("id")))) {
                    JsonObject v = view("houseOwners", x, r);
                    if (Store.same(x.get("status"), 1) && !Store.same(x.get("createUserId"), r.user.get("id"))) v.addProperty("sex", 99);
                    out.add(v);
                }
                return out;
            }
            case "hasHouse":
                return !approved(r.user, r.q("communityId"), table).isEmpty();
            case "messages": return page(messages(table, r), r);
            case "unread": {
                JsonArray notices = new JsonArray(), property = new JsonArray();
                for (JsonElement e : messages("notice", r)) if (!e.getAsJsonObject().get("isRead").getAsBoolean()) notices.add(e);
                for (JsonElement e : messages("property", r)) if (!e.getAsJsonObject().get("isRead").getAsBoolean()) property.add(e);
                JsonObject m = new JsonObject();
                m.add("noticeUnreadVOList", notices);
                m.add("propertyUnreadVOList", property);
                m.addProperty("num", notices.size() + property.size());
                return m;
            }
            case "hasUnread":
                for (JsonElement e : messages("all", r)) if (!e.getAsJsonObject().get("isRead").getAsBoolean()) return true;
                return false;
            case "readAll":
                for (JsonElement e : messages("all", r)) markRead(r.user, e.getAsJsonObject().get("messageType").getAsString(), e.getAsJsonObject().get("id"));
                return true;
            case "read": // filed under the table that keeps the item the id names (ids are unique across tables)
                markRead(r.user, db.find("notices", r.vars.get("messageId")) != null ? "notices" : "messageCenters", new JsonPrimitive(r.vars.get("messageId")));
                return true;
            case "notice": {
                JsonObject n = get("notices", r, opts);
                if (r.user != null) markRead(r.user, "notices", n.get("id"));
                return view("notices", n, r);
            }
            case "replies": {
                List<JsonObject> rows = db.where("comments", x -> Store.same(x.get("toUserId"), r.user.get("id")) && !Store.same(x.get("isRead"), "true"));
                Store.order(rows);
                JsonArray out = views("comments", rows, r);
                rows.forEach(x -> put(x, "isRead", true));
                return out;
            }
            case "replyCount":
                return db.where("comments", x -> Store.same(x.get("toUserId"), r.user.get("id")) && !Store.same(x.get("isRead"), "true")).size();
            case "labelFollow": {
                String label = r.q("hotLabelId");
                db.table("hotLabelAttentions").removeIf(x -> Store.same(x.get("hotLabelId"), label) && Store.same(x.get("createUserId"), r.user.get("id")));
                if ("true".equals(r.q("isAttention"))) {
                    JsonObject o = new JsonObject();
                    o.addProperty("hotLabelId", label);
                    db.insert("hotLabelAttentions", o, r.user);
                }
                return true;
            }
            case "follow": {
                JsonElement who = f.get("attentionUserId");
                List<JsonObject> had = db.where("attentions", x -> Store.same(x.get("createUserId"), r.user.get("id")) && Store.same(x.get("attentionUserId"), who));
                if (!had.isEmpty()) {
                    db.table("attentions").removeAll(had);
                    return "取消关注成功";
                }
                db.insert("attentions", copy(f), r.user);
                return "关注成功";
            }
            case "people": return page(people(table, r), r);
            case "like": {
                String type = Store.str(f, "subjectType") == null ? "link" : Store.str(f, "subjectType");
                JsonElement subject = f.has("subjectId") ? f.get("subjectId") : f.get("link");
                List<JsonObject> had = db.where("thumbsUps", x -> type.equals(Store.str(x, "subjectType")) && Store.same(x.get("subjectId"), subject)
                        && Store.same(x.get("createUserId"), r.user.get("id")));
                if (!had.isEmpty()) {
                    db.table("thumbsUps").removeAll(had);
                    return "取消点赞成功";
                }
                JsonObject o = new JsonObject();
                o.addProperty("subjectType", type);
                o.add("subjectId", subject);
                db.insert("thumbsUps", o, r.user);
                return "点赞成功";
            }
            case "linkStats": { // a view of the page: its likes, its shares (filed under the page's number) and its views
                String link = r.q("link");
                JsonObject view = new JsonObject();
                view.addProperty("link", link);
                db.insert("linkViews", view, r.user);
                List<JsonObject> likes = db.where("thumbsUps", x -> "link".equals(Store.str(x, "subjectType")) && link != null && link.equals(Store.str(x, "subjectId")));
                JsonObject m = new JsonObject();
                m.addProperty("thumbsUpNum", likes.size());
                m.addProperty("isThumbsUp", r.user != null && likes.stream().anyMatch(x -> Store.same(x.get("createUserId"), r.user.get("id"))));
                m.addProperty("shareNumber", db.where("shares", x -> link != null && link.substring(link.lastIndexOf('/') + 1).equals(Store.str(x, "newsPushId"))).size());
                m.addProperty("browseNumber", db.where("linkViews", x -> link != null && link.equals(Store.str(x, "link"))).size());
                return m;
            }
            case "share": {
                JsonObject o = new JsonObject();
                o.addProperty("newsPushId", r.q("newsPushId"));
                db.insert("shares", o, r.user);
                return true;
            }
            case "profile": {
                JsonObject u = db.find("users", r.vars.get("userId"));
                if (u == null) throw new Fail(400, "用户不存在");
                JsonObject v = view("users", u, r);
                v.addProperty("image", Store.str(u, "backgroundImage"));
                v.addProperty("attentionNum", db.where("attentions", x -> Store.same(x.get("createUserId"), u.get("id"))).size());
                v.addProperty("myFansNum", db.where("attentions", x -> Store.same(x.get("attentionUserId"), u.get("id"))).size());
                return v;
            }
            case "updateMe": {
                for (Map.Entry<String, JsonElement> e : f.entrySet()) {
                    if (!Arrays.asList("id", "password", "phone", "account", "unionId", "terminalType").contains(e.getKey())) r.user.add(e.getKey(), e.getValue());
                }
                if (f.has("image")) r.user.add("backgroundImage", f.get("image")); // the profile background
                if (f.has("userName")) r.user.add("name", f.get("userName")); // the nickname
                return true;
            }
            case "renewCycle": {
                JsonObject vo = db.find("vehicleOwners", r.vars.get("vehicleOwnerId"));
                if (vo == null) throw new Fail(400, "记录不存在");
                long begin = Math.max(Store.now(), (long) Store.num(vo, "expireTime"));
                // the cycle is an unpaid bill of the space (one at a time), which saveRenew then pays by its id
                JsonObject open = db.first("carBills", x -> Store.same(x.get("vehicleOwnerId"), vo.get("id")) && Store.same(x.get("status"), 0));
                if (open != null) return open;
                JsonObject m = new JsonObject();
                m.add("vehicleOwnerId", vo.get("id"));
                m.addProperty("begainTime", begin);
                m.addProperty("endTime", begin + 30L * 86400000L);
                m.addProperty("computedPrice", (long) Store.num(vo, "monthPrice"));
                for (String k : new String[]{"carCard", "carportCode", "communityId"}) m.add(k, vo.get(k));
                m.addProperty("carPayName", "车位续费");
                m.addProperty("unit", "month");
                m.addProperty("number", 1);
                m.add("billPrice", m.get("computedPrice"));
                m.add("totalPrice", m.get("computedPrice"));
                m.addProperty("status", 0);
                return db.insert("carBills", m, r.user);
            }
            case "renew": {
                JsonObject bill = db.find("carBills", f.get("carBillId"));
                if (bill == null) bill = create("carBills", copy(f), r, opts);
                if (!bill.has("status")) bill.addProperty("status", 0);
                bill.add("paymentType", f.get("paymentType"));
                return payment(bill, r);
            }
            case "doors": {
                JsonObject m = new JsonObject();
                m.add("communityDeviceList", views("doors", db.where("doors", x -> Store.same(x.get("communityId"), r.vars.get("communityId")) && !x.has("unitId")), r));
                m.add("unitDeviceList", views("doors", db.where("doors", x -> Store.same(x.get("communityId"), r.vars.get("communityId")) && x.has("unitId")), r));
                return m;
            }
            case "payOrder": { // buzzObjectIds names the shop orders or bills paid for
                JsonObject o = copy(f);
                double total = 0;
                for (String id : String.valueOf(Store.str(f, "buzzObjectIds")).split(",")) {
                    JsonObject x = db.find("shopOrders", id.trim());
                    if (x == null) x = db.find("propertyBills", id.trim());
                    if (x == null) x = db.find("carBills", id.trim());
                    if (x == null) x = db.find("lifeBills", id.trim());
                    if (x != null) total += Store.num(x, x.has("totalPrice") ? "totalPrice" : x.has("billPrice") ? "billPrice" : "computedPrice");
                }
                if (!o.has("totalPrice")) o.addProperty("totalPrice", BigDecimal.valueOf(total));
                return payment(create(table, o, r, opts), r);
            }
            case "bills": {
                JsonArray show = new JsonArray();
                for (JsonObject ho : approved(r.user, r.q("communityId"), null)) {
                    List<JsonObject> due = db.where("propertyBills", x -> Store.same(x.get("houseId"), ho.get("houseId")) && !Store.same(x.get("status"), 1));
                    double sum = due.stream().mapToDouble(x -> Store.num(x, "billPrice")).sum();
                    JsonObject s = new JsonObject();
                    s.add("houseId", ho.get("houseId"));
                    s.add("houseInfo", ho.get("houseInfo"));
                    s.add("ownerName", ho.get("ownerName"));
                    s.addProperty("billPrice", BigDecimal.valueOf(sum));
                    s.addProperty("needPrice", BigDecimal.valueOf(sum));
                    s.addProperty("handPrice", 0);
                    s.add("orderList", views("propertyBills", due, r));
                    show.add(s);
                }
                JsonObject m = new JsonObject();
                m.addProperty("onlyOffline", 0);
                m.add("showList", show);
                return m;
            }
            case "cancelPay": { // the caller's pending payment for the objects named
                for (JsonObject p : db.where("propertyPayments", x -> Store.same(x.get("createUserId"), r.user.get("id")) && Store.same(x.get("status"), 0)
                        && Store.same(x.get("buzzObjectIds"), r.q("buzzObjectIds")))) put(p, "status", 2);
                return true;
            }
            case "cancelShopOrders": {
                for (String id : String.valueOf(r.q("buzzObjectIds")).split(",")) {
                    JsonObject o = db.find("shopOrders", id.trim());
                    if (o != null && Store.same(o.get("createUserId"), r.user.get("id"))) put(o, "status", 1);
                }
                return true;
            }
            case "htmlPage": { // a record's title and content as a web page
                JsonObject p = db.find(table, r.vars.get("id"));
                if (p == null) throw new Fail(404, "记录不存在");
                String html = "<html><head><meta charset=\"utf-8\"><title>" + Store.str(p, "title") + "</title></head><body><h3>"
                        + Store.str(p, "title") + "</h3><div>" + Store.str(p, "content") + "</div></body></html>";
                return new byte[][]{html.getBytes(StandardCharsets.UTF_8), "text/html; charset=UTF-8".getBytes(StandardCharsets.UTF_8)};
            }
            case "ownerInfos": { // one register row per person of the batch, with the house's names
                for (JsonElement person : f.getAsJsonArray("batchAddDTO")) {
                    JsonObject row = copy(f);
                    row.remove("batchAddDTO");
                    person.getAsJsonObject().entrySet().forEach(e -> row.add(e.getKey(), e.getValue()));
                    create("ownerInfos", row, r, opts);
                }
                return true;
            }
            case "partyBuildings": {
                JsonObject m = new JsonObject();
                m.add("carousels", views("partyBuildings", select("partyBuildings", r, new String[]{"where:carousel=true"}), r));
                m.add("contentes", page(views("partyBuildings", select("partyBuildings", r, new String[0]), r), r).get("entities"));
                return m;
            }
            case "shop": {
                JsonObject s = view("shops", get("shops", r, opts), r);
                s.add("merchandiseVOList", views("merchandises", db.where("merchandises", x -> Store.same(x.get("shopId"), s.get("id"))), r));
                s.addProperty("collectNum", db.where("shopCollects", x -> Store.same(x.get("shopId"), s.get("id"))).size());
                return s;
            }
            case "followShop": {
                JsonObject had = db.first("shopCollects", x -> Store.same(x.get("shopId"), r.vars.get("shopId")) && Store.same(x.get("createUserId"), r.user.get("id")));
                if (had != null) return had;
                JsonObject o = new JsonObject();
                o.addProperty("shopId", r.vars.get("shopId"));
                o.add("collectUserId", r.user.get("id"));
                return db.insert("shopCollects", o, r.user);
            }
            case "cartSave": {
                JsonObject row = db.first("shoppingCarts", x -> Store.same(x.get("createUserId"), r.user.get("id")) && Store.same(x.get("merchandiseId"), f.get("merchandiseId")));
                if (row == null) {
                    if (db.find("merchandises", f.get("merchandiseId")) == null) throw new Fail(400, "商品不存在");
                    row = db.insert("shoppingCarts", copy(f), r.user);
                } else {
                    row.add("merchandiseNum", f.get("merchandiseNum"));
                }
                if (Store.num(row, "merchandiseNum") <= 0) db.table("shoppingCarts").remove(row);
                return true;
            }
            case "cart": {
                JsonArray out = new JsonArray();
                for (JsonObject shop : db.table("shops")) {
                    if (r.q("shopId") != null && !Store.same(shop.get("id"), r.q("shopId"))) continue;
                    List<JsonObject> rows = db.where("shoppingCarts", x -> Store.same(x.get("createUserId"), r.user.get("id")) && Store.same(x.get("shopId"), shop.get("id")));
                    if (rows.isEmpty()) continue;
                    JsonObject g = new JsonObject();
                    g.add("shopId", shop.get("id"));
                    g.add("shopName", shop.get("shopName"));
                    g.add("openingTime", shop.get("openingTime"));
                    g.add("closingTime", shop.get("closingTime"));
                    JsonArray items = new JsonArray();
                    for (JsonObject row : rows) {
                        JsonObject v = copy(row);
                        v.add("merchandiseVO", db.find("merchandises", row.get("merchandiseId")));
                        items.add(v);
                    }
                    g.add("shoppingCartListVOList", items);
                    g.add("merchandisePriceVO", price(items));
                    g.add("allCutPrice", new JsonArray());
                    out.add(g);
                }
                return out;
            }
            case "search": { // tradeName by part, sorted by property (isDesc) where one is given
                String name = r.q("tradeName"), by = r.q("property");
                List<JsonObject> rows = db.where(table, x -> (name == null || String.valueOf(Store.str(x, "tradeName")).contains(name))
                        && Arrays.asList("communityId", "shopId", "isRecommend").stream().allMatch(k -> r.q(k) == null || matchValue(x, k, r.q(k))));
                Store.order(rows);
                if (by != null) rows.sort(java.util.Comparator.comparingDouble((JsonObject x) -> Store.num(x, by) * ("true".equals(r.q("isDesc")) ? -1 : 1)));
                return page(views(table, rows, r), r);
            }
            case "followedShops": {
                List<JsonObject> shops = new ArrayList<>();
                for (JsonObject c : db.where("shopCollects", x -> Store.same(x.get("createUserId"), r.user.get("id")))) {
                    JsonObject s = db.find("shops", c.get("shopId"));
                    if (s != null) shops.add(s);
                }
                return page(views("shops", shops, r), r);
            }
            case "cartMoney": return price(items(f));
            case "order": {
                JsonArray items = items(f);
                if (items.size() == 0) throw new Fail(400, "请选择商品");
                JsonObject o = copy(f);
                o.remove("orderMerchandiseAddDTOList");
                JsonObject first = items.get(0).getAsJsonObject();
                JsonObject shop = db.find("shops", first.has("shopId") ? first.get("shopId") : o.get("shopId"));
                JsonObject p = price(items);
                o.addProperty("status", 0);
                o.addProperty("outDate", Store.now() + 15 * 60000L); // to be paid within 15 minutes
                o.addProperty("orderNo", "SO" + Store.now());
                o.add("totalPrice", p.get("totalPrice"));
                o.add("discountTotalPrice", p.get("disTotalPrice"));
                if (shop != null) {
                    for (String k : new String[]{"shopName", "shopPhone", "shopAddress"}) o.add(k, shop.get(k));
                    o.add("shopId", shop.get("id"));
                    o.add("shopLogo", shop.get("shopLogoUrl"));
                }
                JsonArray lines = new JsonArray();
                for (JsonElement e : items) {
                    JsonObject it = e.getAsJsonObject(), m = it.get("merchandiseVO").getAsJsonObject(), line = new JsonObject();
                    line.add("merchandiseId", m.get("id"));
                    for (String k : new String[]{"tradeName", "subtitle", "imgUrl"}) line.add(k, m.get(k));
                    line.add("unitPrice", m.get("price"));
                    line.add("merchandiseNum", it.get("merchandiseNum"));
                    line.addProperty("totalPrice", BigDecimal.valueOf(Store.num(m, "price") * Store.num(it, "merchandiseNum")));
                    lines.add(line);
                }
                o.add("orderMerchandiseVOList", lines);
                o.addProperty("merName", Store.str(lines.get(0).getAsJsonObject(), "tradeName"));
                return view("shopOrders", db.insert("shopOrders", o, r.user), r);
            }
            case "evaluations": {
                // subjectType 1: the reviews of shop subjectId, 2: those that rate merchandise subjectId;
                // level 1 very good, 2 fair, 3 very bad; evaluationType is one of the tags offered below
                String sid = r.q("subjectId"), et = r.q("evaluationType");
                List<JsonObject> all = db.where("merchandiseEvaluations", x -> sid == null || ("2".equals(r.q("subjectType"))
                        ? rates(x, new JsonPrimitive(sid))
                        : Store.same(x.get("shopId"), sid)));
                Store.order(all);
                List<JsonObject> rows = new ArrayList<>(all);
                if ("好评".equals(et)) rows.removeIf(x -> Store.num(x, "level") != 1);
                if ("差评".equals(et)) rows.removeIf(x -> Store.num(x, "level") != 3);
                if ("有图".equals(et)) rows.removeIf(x -> Store.str(x, "imgUrl") == null || Store.str(x, "imgUrl").isEmpty());
                long good = all.stream().filter(x -> Store.num(x, "level") == 1).count();
                JsonObject m = new JsonObject();
                m.add("tableOfContents", Server.GSON.toJsonTree(Arrays.asList("全部", "好评", "差评", "有图")));
                m.add("merchandiseEvaluationListPage", page(views("merchandiseEvaluations", rows, r), r));
                m.addProperty("praiseRate", all.isEmpty() ? "100%" : (good * 100 / all.size()) + "%");
                return m;
            }
            default:
                throw new Fail(500, "unknown action " + kind);
        }
    }

    // ---------------------------------------------------------------- helpers of the special actions

    private JsonObject login(JsonObject u) {
        JsonObject m = new JsonObject();
        m.add("jwtTokenDTO", tokenOf(u));
        JsonObject vo = copy(u);
        vo.remove("password");
        m.add("userVO", vo);
        m.addProperty("verified", true);
        m.addProperty("dimission", Store.same(u.get("dimission"), "true"));
        m.add("unionId", u.get("unionId"));
        return m;
    }

    private JsonObject tokenOf(JsonObject u) {
        JsonObject t = new JsonObject();
        t.addProperty("token", db.issueToken(u));
        t.addProperty("refreshToken", db.issueToken(u));
        return t;
    }

    /** The user with this phone; a resident account is opened for an unknown phone when create is set. */
    private JsonObject userByPhone(String phone, boolean create, String type) {
        JsonObject u = db.first("users", x -> phone.equals(Store.str(x, "phone")));
        if (u == null && create) {
            u = new JsonObject();
            u.addProperty("phone", phone);
            u.addProperty("name", "用户" + phone.substring(Math.max(0, phone.length() - 4)));
            u.addProperty("avatar", "");
            u.addProperty("terminalType", type);
            u.addProperty("newUser", 1);
            db.insert("users", u, null);
        }
        return u;
    }

    /** The caller's approved house bindings, in one community if given, of one owner type if given. */
    private List<JsonObject> approved(JsonObject user, String communityId, String ownerType) {
        return db.where("houseOwners", x -> Store.same(x.get("ownerUserId"), user.get("id")) && Store.same(x.get("status"), 2)
                && (communityId == null || Store.same(x.get("communityId"), communityId))
                && (ownerType == null || Store.same(x.get("ownerType"), ownerType)));
    }

    private JsonObject firstHouse(JsonObject user, String communityId) {
        List<JsonObject> mine = approved(user, communityId, null);
        return mine.isEmpty() ? null : db.find("houses", mine.get(0).get("houseId"));
    }

    private Object home(String terminal, Req r) {
        String cid = r.q("communityId") != null ? r.q("communityId") : r.user == null ? null : Store.str(r.user, "communityId");
        JsonObject c = cid == null ? null : db.find("communities", cid);
        if (c == null) c = db.table("communities").get(0);
        JsonObject community = c;
        Predicate<JsonObject> here = x -> !x.has("communityId") || Store.same(x.get("communityId"), community.get("id"));
        JsonObject m = new JsonObject();
        JsonObject cv = copy(c);
        cv.addProperty("newUser", r.user == null ? 1 : (int) Store.num(r.user, "newUser"));
        cv.add("bannerList", views("banners", db.where("banners", x -> here.test(x) && "community".equals(Store.str(x, "position"))), r));
        m.add("communityVO", cv);
        m.add("bannerListVO", views("banners", db.where("banners", x -> here.test(x) && ("top" + terminal).equals(Store.str(x, "position"))), r));
        m.add("systemBannerListVO", views("banners", db.where("banners", x -> here.test(x) && "middle".equals(Store.str(x, "position"))), r));
        List<JsonObject> modules = db.where("functionModulars", x -> terminal.equals(Store.str(x, "terminalType")));
        Store.order(modules);
        List<JsonObject> mine = r.user == null ? new ArrayList<>() : db.where("userFunctionModulars", x -> Store.same(x.get("createUserId"), r.user.get("id")));
        List<JsonObject> hidden = new ArrayList<>();
        if (!mine.isEmpty()) {
            Store.order(mine);
            List<JsonObject> sorted = new ArrayList<>();
            for (JsonObject s : mine) {
                JsonObject mod = db.find("functionModulars", s.get("functionModularId"));
                if (mod != null && Store.same(s.get("show"), "true")) sorted.add(mod);
                else if (mod != null) hidden.add(mod);
            }
            for (JsonObject mod : modules) if (mine.stream().noneMatch(s -> Store.same(s.get("functionModularId"), mod.get("id")))) sorted.add(mod);
            modules = sorted;
        }
        m.add("communityFunctionModularListVO", views("functionModulars", modules, r));
        m.add("noShowCommunityFunctionModularListVO", views("functionModulars", hidden, r));
        List<JsonObject> notices = db.where("notices", here);
        Store.order(notices);
        m.add("allNoticeVOList", views("notices", notices, r));
        m.add("merchandiseListVOList", views("merchandises", db.where("merchandises", x -> here.test(x) && Store.same(x.get("isHot"), "true")), r));
        m.add("momentsDOList", views("moments", db.where("moments", x -> Store.same(x.get("communityId"), community.get("id")) && Store.same(x.get("isHot"), "true")), r));
        m.add("shopListVOList", views("shops", db.where("shops", here), r));
        List<JsonObject> events = db.where("eventBazaars", x -> here.test(x) && Store.same(x.get("status"), 2));
        Store.order(events);
        m.add("eventBazaarListVOList", views("eventBazaars", events, r));
        m.add("serviceAndHealthVOList", views("serviceAndHealth", db.where("serviceAndHealth", here), r));
        return m;
    }

    /** Community notices and the caller's own messages; kind all, notice, property or service. */
    private JsonArray messages(String kind, Req r) {
        List<JsonObject> rows = new ArrayList<>();
        String cid = r.q("communityId") != null ? r.q("communityId") : Store.str(r.user, "communityId");
        if (kind.equals("all") || kind.equals("notice")) {
            for (JsonObject n : db.where("notices", x -> cid == null || !x.has("communityId") || Store.same(x.get("communityId"), cid))) {
                JsonObject v = view("notices", n, r);
                v.addProperty("messageType", "notices");
                rows.add(v);
            }
        }
        if (!kind.equals("notice")) {
            Set<String> property = new HashSet<>(Arrays.asList("bill", "repair", "complain", "praise", "house"));
            for (JsonObject n : db.where("messageCenters", x -> Store.same(x.get("userId"), r.user.get("id"))
                    && (kind.equals("all") || property.contains(Store.str(x, "type")) == kind.equals("property")))) {
                JsonObject v = view("messageCenters", n, r);
                v.addProperty("messageType", "messageCenters");
                rows.add(v);
            }
        }
        rows.sort((a, b) -> Double.compare(Store.num(b, "gmtCreate"), Store.num(a, "gmtCreate")));
        return Server.array(rows);
    }

    private boolean isRead(String table, JsonObject rec, JsonElement me) {
        return db.first("messageReads", x -> Store.same(x.get("createUserId"), me) && table.equals(Store.str(x, "messageType"))
                && Store.same(x.get("messageId"), rec.get("id"))) != null;
    }

    private void markRead(JsonObject user, String table, JsonElement id) {
        if (db.first("messageReads", x -> Store.same(x.get("createUserId"), user.get("id")) && table.equals(Store.str(x, "messageType"))
                && Store.same(x.get("messageId"), id)) != null) return;
        JsonObject o = new JsonObject();
        o.addProperty("messageType", table);
        o.add("messageId", id);
        db.insert("messageReads", o, user);
    }

    /** following: whom the user (query userId, else the caller) follows; fans: who follows them; others: everyone else. */
    private JsonArray people(String kind, Req r) {
        JsonElement who = r.q("userId") != null ? new JsonPrimitive(r.q("userId")) : r.user.get("id");
        List<JsonObject> users = new ArrayList<>();
        for (JsonObject u : db.table("users")) {
            boolean follows = !db.where("attentions", x -> Store.same(x.get("createUserId"), who) && Store.same(x.get("attentionUserId"), u.get("id"))).isEmpty();
            boolean fan = !db.where("attentions", x -> Store.same(x.get("createUserId"), u.get("id")) && Store.same(x.get("attentionUserId"), who)).isEmpty();
            boolean keep = kind.equals("following") ? follows : kind.equals("fans") ? fan : !follows && !Store.same(u.get("id"), who);
            if (keep && (r.q("name") == null || String.valueOf(Store.str(u, "name")).contains(r.q("name")))) users.add(u);
        }
        JsonArray out = new JsonArray();
        for (JsonObject u : users) {
            JsonObject v = view("users", u, r);
            v.add("userId", u.get("id"));
            boolean mine = r.user != null && !db.where("attentions", x -> Store.same(x.get("createUserId"), r.user.get("id")) && Store.same(x.get("attentionUserId"), u.get("id"))).isEmpty();
            v.addProperty("isAttention", mine);
            v.addProperty("myFansNum", db.where("attentions", x -> Store.same(x.get("attentionUserId"), u.get("id"))).size());
            out.add(v);
        }
        return out;
    }

    /** The cart lines of a price/order body, each with its merchandise as stored. */
    private JsonArray items(JsonObject body) {
        JsonArray out = new JsonArray();
        JsonElement list = body.get("orderMerchandiseAddDTOList");
        if (list == null || !list.isJsonArray()) return out;
        for (JsonElement e : list.getAsJsonArray()) {
            JsonObject it = copy(e.getAsJsonObject());
            JsonElement mid = it.has("merchandiseId") ? it.get("merchandiseId") : it.has("merchandiseVO") ? it.getAsJsonObject("merchandiseVO").get("id") : null;
            JsonObject m = db.find("merchandises", mid);
            if (m == null) throw new Fail(400, "商品不存在");
            it.add("merchandiseVO", m);
            it.add("shopId", m.get("shopId"));
            out.add(it);
        }
        return out;
    }

    private static JsonObject price(JsonArray items) {
        BigDecimal total = BigDecimal.ZERO;
        for (JsonElement e : items) {
            JsonObject it = e.getAsJsonObject();
            total = total.add(BigDecimal.valueOf(Store.num(it.getAsJsonObject("merchandiseVO"), "price")).multiply(BigDecimal.valueOf(Store.num(it, "merchandiseNum"))));
        }
        JsonObject p = new JsonObject();
        p.addProperty("canPlaceAnOrder", items.size() > 0);
        p.addProperty("totalPrice", total.stripTrailingZeros().toPlainString());
        p.addProperty("disTotalPrice", total.stripTrailingZeros().toPlainString());
        p.addProperty("cutPrice", "0");
        p.addProperty("denialReason", items.size() > 0 ? "" : "购物车为空");
        return p;
    }

    /** A payment request for a stored order: the WeChat fields and the Alipay order string the app hands to the SDKs. */
    private JsonObject payment(JsonObject order, Req r) {
        if (!order.has("status")) order.addProperty("status", 0);
        String no = "PAY" + Store.str(order, "id");
        JsonObject ali = new JsonObject();
        // The Alipay order string carries no signature, and the WeChat fields carry an empty sign
        // and a prepayId made from the order id. Alipay and WeChat Pay expect requests signed by
        // the merchant's server, for an order placed with them first.
        ali.addProperty("orderStr", "out_trade_no=" + no + "&total_amount=" + Store.num(order, "totalPrice"));
        JsonObject wx = new JsonObject();
        wx.addProperty("appId", Store.str(db.config, "wechatAppId"));
        wx.addProperty("partnerId", "0");
        wx.addProperty("prepayId", no);
        wx.addProperty("nonceStr", Long.toHexString(Store.now()));
        wx.addProperty("timeStamp", String.valueOf(Store.now() / 1000));
        wx.addProperty("sign", "");
        JsonObject m = view("payments", order, r);
        m.add("orderStr", ali.get("orderStr"));
        m.add("alipayVO", ali);
        m.add("wechatPayTradeVO", wx);
        for (Map.Entry<String, JsonElement> e : wx.entrySet()) m.add(e.getKey(), e.getValue());
        return m;
    }

    /** True when the review rates the merchandise with this id. */
    private static boolean rates(JsonObject review, JsonElement merchandiseId) {
        JsonElement rated = review.get("merchandisePraises");
        if (rated == null || !rated.isJsonArray()) return false;
        for (JsonElement p : rated.getAsJsonArray()) if (p.isJsonObject() && Store.same(p.getAsJsonObject().get("merchandiseId"), merchandiseId)) return true;
        return false;
    }

    private JsonObject subject(String type, JsonElement id) {
        for (String[] s : SUBJECTS) if (s[0].equals(type)) return db.find(s[1], id);
        return null;
    }

    private static String subjectType(String table) {
        for (String[] s : SUBJECTS) if (s[1].equals(table)) return s[0];
        return null;
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i].replaceAll("\\D", "0")) : 0;
            int q = i < y.length ? Integer.parseInt(y[i].replaceAll("\\D", "0")) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    static JsonObject copy(JsonObject o) {
        return o.deepCopy();
    }

    static void put(JsonObject o, String k, Object v) {
        if (v instanceof Number) o.addProperty(k, (Number) v);
        else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
        else if (v instanceof String && ((String) v).matches("-?\\d+")) o.addProperty(k, Long.parseLong((String) v));
        else o.addProperty(k, v == null ? null : v.toString());
    }

    static JsonElement json(Object data) {
        return data instanceof JsonElement ? (JsonElement) data : Server.GSON.toJsonTree(data);
    }
}
