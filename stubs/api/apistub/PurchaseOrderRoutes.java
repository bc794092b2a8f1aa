/*
 * Part of the web API stand-in: endpoints of the purchase order area. The items a centre can order
 * ("poItems", shaped like POItemsListModel.PoDtlList) and the T-shirt sizes ("tshirtSizes") come
 * from seed/purchaseorder.json. An order is a row of "purchaseOrders" (POListModel.PoListDatum and
 * PODetailModel.PoHdrTO; totalAmt counted on the dashboard while completionFlg is 0), its lines
 * rows of "poLines" (poDtlId, poHdrId, itemId, poQty) and a T-shirt line's sizes rows of
 * "poTshirtSizes" (poTShirtDtlId, poDtlId, sizeId, tShirtQty). A line's amounts are computed from
 * its item: price x qty less the per-unit discount (discReqd Y), each tax rate on that (the third
 * one as the app's isTax3ReqForPO rule says), plus the upfront royalty, rounded to whole units;
 * an order's total is the sum of its lines.
 */
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static apistub.ApiServer.fail;
import static apistub.ApiServer.failCommon;
import static apistub.ApiServer.map;
import static apistub.ApiServer.ok;
import static apistub.ApiServer.okList;
import static apistub.Store.num;
import static apistub.Store.str;

final class PurchaseOrderRoutes {
    static void register(ApiServer api) {
        // POListModel: every order, newest first
        api.route("POST", "v1/LCL/purchases", r -> {
            r.requireToken();
            List<JsonObject> list = new ArrayList<>(r.store().table("purchaseOrders"));
            Collections.reverse(list);
            return okList("poListData", list);
        });
        // POItemsListModel: the course's active items, none ordered yet
        api.route("GET", "v1/LCL/purchase/items", r -> {
            r.requireToken();
            List<JsonObject> items = r.store().where("poItems", "courseId", r.qi("courseId")).stream()
                    .filter(i -> !str(i, "active").equals("N")).map(JsonObject::deepCopy).collect(Collectors.toList());
            items.forEach(i -> i.addProperty("poQty", 0));
            return ok(map("poDtlList", items));
        });
        // POTshirtSizeModel: the sizes for the country (rows without a country serve every one);
        // for a saved line (poDtlId) each with the quantity stored for it
        api.route("GET", "v1/LCL/tshirt", r -> {
            r.requireToken();
            Store s = r.store();
            List<Object> list = new ArrayList<>();
            for (JsonObject size : s.table("tshirtSizes")) {
                if (!str(size, "country").isEmpty() && !str(size, "country").equalsIgnoreCase(String.valueOf(r.q("country")))) continue;
                JsonObject o = size.deepCopy(), saved = s.where("poTshirtSizes", "poDtlId", r.qi("poDtlId")).stream()
                        .filter(t -> num(t, "sizeId") == num(size, "sizeId")).findFirst().orElse(null);
                o.addProperty("poDtlId", r.qi("poDtlId"));
                o.addProperty("tShirtQty", saved == null ? 0 : num(saved, "tShirtQty"));
                o.addProperty("poTShirtDtlId", saved == null ? 0 : num(saved, "poTShirtDtlId"));
                list.add(o);
            }
            return ok(map("poTshirtSize", list));
        });
        // CommonAPIResponseModel: saves an order (header, poDtlList, poPaymentsTO). Without a
        // poHdrId it is a new REQUISITION with the next number; with one, that order (still a
        // REQUISITION) gets the posted lines in place of its own. A T-shirt line keeps its stored
        // sizes unless poTShirtList brings new ones; its sizes must add up to its quantity.
        api.route("POST", "v1/LCL/purchase", r -> {
            r.requireToken();
            Store s = r.store();
            JsonObject hdr = null;
            int id = r.num("poHdrId");
            if (id > 0 && (hdr = s.find("purchaseOrders", "poHdrId", id)) == null) return failCommon("Purchase order not found");
            if (hdr != null && !str(hdr, "poStatusDisp").equals("REQUISITION"))
                return failCommon("Purchase order " + str(hdr, "poNo") + " is " + str(hdr, "poStatusDisp") + " and can't be changed");
            List<JsonObject> lines = new ArrayList<>(), sizes = new ArrayList<>();
            for (JsonElement e : array(r.body(), "poDtlList")) {
                JsonObject l = e.getAsJsonObject(), item = s.find("poItems", "itemId", num(l, "itemId"));
                if (item == null) return failCommon("Item " + num(l, "itemId") + " can't be ordered");
                if (num(l, "poQty") <= 0) return failCommon("Quantity of " + str(item, "itemName") + " must be more than 0");
                JsonObject saved = s.find("poLines", "poDtlId", num(l, "poDtlId"));
                int dtl = saved != null && num(saved, "poHdrId") == id ? num(saved, "poDtlId") : s.nextId("poLines"), sum = 0;
                List<JsonObject> own = new ArrayList<>();
                for (JsonElement t : array(l, "poTShirtList"))
                    if (num(t.getAsJsonObject(), "tShirtQty") > 0) own.add(t.getAsJsonObject());
                if (own.isEmpty()) own = s.where("poTshirtSizes", "poDtlId", saved == null ? -1 : dtl);
                for (JsonObject t : own) {
                    JsonObject size = new JsonObject();
                    size.addProperty("poTShirtDtlId", num(t, "poTShirtDtlId") > 0 ? num(t, "poTShirtDtlId") : s.nextId("poTshirtSizes"));
                    size.addProperty("poDtlId", dtl);
                    size.addProperty("sizeId", num(t, "sizeId"));
                    size.addProperty("tShirtQty", num(t, "tShirtQty"));
                    sizes.add(size);
                    sum += num(t, "tShirtQty");
                }
                if (tshirt(item) && sum != num(l, "poQty"))
                    return failCommon("Item quantity and Tshirt quantity mismatch in " + str(item, "itemName"));
                JsonObject line = new JsonObject();
                line.addProperty("poDtlId", dtl);
                line.addProperty("itemId", num(l, "itemId"));
                line.addProperty("poQty", num(l, "poQty"));
                lines.add(line);
            }
            if (lines.isEmpty()) return failCommon("No Items found, please add minimum one item to generate PO");
            if (hdr == null) {
                hdr = new JsonObject();
                hdr.addProperty("poHdrId", id = s.nextId("purchaseOrders"));
                hdr.addProperty("poNo", String.format("PO%04d", id));
                hdr.addProperty("poDtDisp", r.str("poDtDisp").isBlank() ? Store.today() : r.str("poDtDisp"));
                hdr.addProperty("poStatus", 0);
                hdr.addProperty("poStatusDisp", "REQUISITION");
                hdr.addProperty("completionFlg", 0);
                hdr.addProperty("dispatchDtDisp", "");
                s.table("purchaseOrders").add(hdr);
            }
            int poHdrId = id;
            s.table("poTshirtSizes").removeIf(t -> s.where("poLines", "poHdrId", poHdrId).stream().anyMatch(l -> num(l, "poDtlId") == num(t, "poDtlId")));
            s.table("poLines").removeIf(l -> num(l, "poHdrId") == poHdrId);
            lines.forEach(l -> l.addProperty("poHdrId", poHdrId));
            s.table("poLines").addAll(lines);
            s.table("poTshirtSizes").addAll(sizes);
            hdr.addProperty("courseId", r.num("courseId"));
            hdr.addProperty("parentCourseCode", r.str("parentCourseCode"));
            // the stored payment with what is posted over it (a new order's gets an id and today)
            JsonObject pay = hdr.has("poPaymentsTO") ? hdr.getAsJsonObject("poPaymentsTO") : new JsonObject();
            for (Map.Entry<String, JsonElement> e : r.body().has("poPaymentsTO") && r.body().get("poPaymentsTO").isJsonObject()
                    ? r.body().getAsJsonObject("poPaymentsTO").entrySet() : new JsonObject().entrySet()) pay.add(e.getKey(), e.getValue());
            if (num(pay, "paymentId") == 0) pay.addProperty("paymentId", s.nextId("poPayments"));
            if (str(pay, "createdDtDisp").isEmpty()) pay.addProperty("createdDtDisp", Store.today());
            pay.addProperty("poNo", str(hdr, "poNo"));
            pay.addProperty("courseId", r.num("courseId"));
            hdr.add("poPaymentsTO", pay);
            total(s, hdr);
            return map("success", true, "message", "Purchase order " + str(hdr, "poNo") + " saved, total "
                    + str(hdr, "totalAmt"), "responseData", str(hdr, "poNo"));
        });
        // PODetailModel: an order's header and its lines with their amounts (sizes through v1/LCL/tshirt)
        api.route("GET", "v1/LCL/purchase/info", r -> {
            r.requireToken();
            Store s = r.store();
            JsonObject hdr = s.find("purchaseOrders", "poHdrId", r.qi("poHdrId"));
            if (hdr == null) return fail("Purchase order not found");
            return ok(map("poHdrTO", hdr, "poDtlList", s.where("poLines", "poHdrId", r.qi("poHdrId")).stream()
                    .map(l -> line(s, l)).collect(Collectors.toList())));
        });
        // DeletePoItemResponseModel: removes a line (and its sizes) of a REQUISITION order
        api.route("GET", "v1/LCL/delete/items", r -> {
            r.requireToken();
            Store s = r.store();
            JsonObject hdr = s.find("purchaseOrders", "poHdrId", r.qi("poHdrId")), line = s.find("poLines", "poDtlId", r.qi("poDtlId"));
            if (hdr == null || line == null || num(line, "poHdrId") != r.qi("poHdrId")) return failCommon("Item not found in this purchase order");
            if (!str(hdr, "poStatusDisp").equals("REQUISITION")) return failCommon("Purchase order " + str(hdr, "poNo") + " can't be changed");
            s.table("poLines").remove(line);
            s.table("poTshirtSizes").removeIf(t -> num(t, "poDtlId") == r.qi("poDtlId"));
            total(s, hdr);
            return map("success", true, "message", "Item deleted", "responseData", r.qi("poDtlId"));
        });
    }

    /** The order's totalAmt and discount (also its payment's payAmount and discount) from its lines. */
    private static void total(Store s, JsonObject hdr) {
        BigDecimal total = BigDecimal.ZERO, discount = BigDecimal.ZERO;
        for (JsonObject l : s.where("poLines", "poHdrId", num(hdr, "poHdrId"))) {
            JsonObject line = line(s, l);
            total = total.add(line.get("itemNetAmt").getAsBigDecimal());
            discount = discount.add(line.get("discount").getAsBigDecimal());
        }
        hdr.addProperty("totalAmt", total);
        hdr.addProperty("discount", discount);
        if (hdr.has("poPaymentsTO")) {
            hdr.getAsJsonObject("poPaymentsTO").addProperty("payAmount", total);
            hdr.getAsJsonObject("poPaymentsTO").addProperty("discount", discount);
        }
    }

    /** A stored line as PODetailModel.PoDtlList, its amounts computed from its item and quantity. */
    private static JsonObject line(Store s, JsonObject l) {
        JsonObject item = s.find("poItems", "itemId", num(l, "itemId")), c = s.centre(), o = l.deepCopy();
        BigDecimal qty = BigDecimal.valueOf(num(l, "poQty")), price = dec(item, "buyItemPrice");
        BigDecimal per = str(item, "discReqd").startsWith("Y") ? dec(item, "discount") : BigDecimal.ZERO, discount = per.multiply(qty);
        BigDecimal basic = price.multiply(qty).subtract(discount), tax = pct(basic, item, "itemTaxRate"), tax1 = pct(basic, item, "itemTax1Rate");
        BigDecimal tax2 = str(c, "lclState").equalsIgnoreCase("KERALA") && str(c, "lclGstReq").equals("N")
                && str(c, "lclTax3Flag").equals("Y") ? pct(basic, item, "itemTax2Rate") : BigDecimal.ZERO;
        boolean upfront = str(item, "upfrontItemRoyaltyFlag").equals("Y") && str(item, "upfrontRoyaltyFlag").equals("Y");
        BigDecimal royalty = upfront ? dec(item, "royaltyFee").multiply(BigDecimal.valueOf(num(item, "upFrontNoOfMonths"))).multiply(qty) : BigDecimal.ZERO;
        for (String[] k : new String[][]{{"itemName", "itemName"}, {"itemTaxId", "taxId"}, {"itemTax1Id", "tax1Id"},
                {"itemTax2Id", "tax2Id"}, {"itemTaxCd", "taxCd"}, {"itemTax1Cd", "tax1Cd"}, {"itemTax2Cd", "tax2Cd"},
                {"itemTaxRt", "itemTaxRate"}, {"itemTax1Rt", "itemTax1Rate"}, {"itemTax2Rt", "itemTax2Rate"},
                {"itemUnitPrice", "buyItemPrice"}, {"upfrontItemFlag", "upfrontItemRoyaltyFlag"},
                {"upfrontLocationFlag", "upfrontRoyaltyFlag"}, {"royaltyFee", "royaltyFee"}})
            o.add(k[0], item.get(k[1]));
        o.addProperty("tshirtFlag", tshirt(item) ? "Y" : "N");
        o.addProperty("dispatchStatus", 0);
        o.addProperty("discountItem", per.signum() > 0 ? "YES" : "NO");
        o.addProperty("discountValue", per);
        o.addProperty("discount", discount);
        o.addProperty("itemBasicAmt", basic.setScale(2, RoundingMode.HALF_EVEN));
        o.addProperty("itemTaxAmt", tax);
        o.addProperty("itemTax1Amt", tax1);
        o.addProperty("itemTax2Amt", tax2);
        o.addProperty("upfrontLevelMonths", upfront ? num(item, "upFrontNoOfMonths") : 0);
        o.addProperty("upFrontRtyAmt", royalty);
        o.addProperty("itemNetAmt", basic.add(tax).add(tax1).add(tax2).add(royalty).setScale(0, RoundingMode.HALF_UP));
        o.add("poTShirtList", new JsonArray());
        o.add("poChildList", new JsonArray());
        return o;
    }

    /** A T-shirt item: the app's rule, tShirtFlag Y or "shirt" in its name. */
    private static boolean tshirt(JsonObject item) {
        return str(item, "tShirtFlag").equals("Y") || str(item, "itemName").toLowerCase().contains("shirt");
    }

    /** rate % of the amount, to 2 places. */
    private static BigDecimal pct(BigDecimal amount, JsonObject item, String rate) {
        return amount.multiply(dec(item, rate)).divide(BigDecimal.valueOf(100)).setScale(2, RoundingMode.HALF_EVEN);
    }

    private static BigDecimal dec(JsonObject o, String key) {
        try {
            return new BigDecimal(str(o, key).trim());
        } catch (RuntimeException e) {
            return BigDecimal.ZERO;
        }
    }

    private static JsonArray array(JsonObject o, String key) {
        return o.has(key) && o.get(key).isJsonArray() ? o.getAsJsonArray(key) : new JsonArray();
    }
}
