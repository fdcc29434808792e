/*
 * Part of the stand-in API server (see StubServer): payment methods, payments begun through the
 * gateway or reported as bank transfers, and the payment part of an invitation's detail. No route
 * here marks anything paid: an invitation stays unpaid, whatever is reported.
 */
package com.fenrario.invit.stub;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Registers payment routes on the given server, seeding the store's payment methods first, and
 * wraps the invitation-detail handler so that its owner also gets the order key, a bill built from
 * the bundle price and any extra card cost, the pending gateway payments, and a status drawn from
 * any pending manual transfer. All payment records come from newPayment, which refuses invitations
 * costing zero or less and stores a pending payment for the full cost with a 24-hour expiry in the
 * store's shared payment list. Virtual-account payments must first match the order key and a
 * seeded method, and then get a code from the bank, order and payment ids. Gateway results are
 * matched to an invitation by order key and keep the status they report. The pending route reads
 * the last matching non-manual pending payment, and the documentation route writes to the last
 * payment of any kind for the order.
 */
class PaymentRoutes {

    static void register(StubServer server) {
        Store store = server.store;
        seed(store);

        // The invitation detail that InvitationRoutes answers, with its order, bill and payments.
        server.wrap("GET", "invitation/detail/id/{id}", detail -> r -> {
            @SuppressWarnings("unchecked")
            Map<String, Object> m = (Map<String, Object>) detail.handle(r);
            Store.Invitation inv = store.invitation(r.arg(0));
            if (inv.userId != r.user().id) return m;
            List<Object> pending = new ArrayList<>();
            Store.Payment manual = null;
            for (Store.Payment p : store.payments) {
                if (p.invitationId != inv.id || !"pending".equals(p.status)) continue;
                if ("manual".equals(p.paymentType)) manual = p;
                else pending.add(payment(p));
            }
            m.put("order_key", orderKey(inv));
            m.put("bill", bill(store, inv));
            m.put("payment", pending);
            m.put("pending_update_payment", manual != null);
            m.put("payment_documentation", manual == null ? null : manual.image);
            m.put("payment_status", manual != null ? "Waiting for confirmation"
                    : pending.isEmpty() ? "Unpaid" : "Waiting for payment");
            return m;
        });

        server.route("GET", "payment/method", r -> {
            r.user();
            List<Object> list = new ArrayList<>();
            for (Store.PaymentMethod pm : store.paymentMethods) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("name", pm.name);
                m.put("description", pm.description);
                m.put("image", pm.image);
                List<Object> types = new ArrayList<>();
                for (String[] t : pm.types) {
                    Map<String, Object> tm = new LinkedHashMap<>();
                    tm.put("name", t[0]);
                    tm.put("payment_type", t[1]);
                    tm.put("code", t[2]);
                    types.add(tm);
                }
                m.put("type", types);
                list.add(m);
            }
            return list;
        });

        server.route("POST", "payment/manual", r -> {
            Store.Invitation inv = InvitationRoutes.owned(store, r, r.i("order_id", 0));
            String bank = required(r, "bank_name", "The account holder name is required");
            String sender = required(r, "bank_sender", "The sender name is required");
            String number = required(r, "rekening_number", "The account number is required");
            String image = required(r, "image", "The transfer receipt is required");
            byte[] picture;
            try {
                picture = Base64.getMimeDecoder().decode(image);
            } catch (IllegalArgumentException e) {
                throw new StubServer.Fail(422, "The transfer receipt is not a picture");
            }
            Store.Payment p = newPayment(store, inv, "manual");
            p.bankName = bank;
            p.sender = sender;
            p.accountNumber = number;
            p.image = store.saveFile("receipt-" + inv.id + ".jpg", picture);
            return statusCode(201);
        });

        server.route("POST", "payment/make", r -> {
            JsonObject d = json(r);
            Store.Invitation inv = InvitationRoutes.owned(store, r, InvitationRoutes.num(d, "order_id"));
            if (!orderKey(inv).equals(InvitationRoutes.str(d, "order_key")))
                throw new StubServer.Fail(422, "The order key does not match the order");
            String type = InvitationRoutes.str(d, "payment_type");
            String bank = d.has("bank_transfer") && d.get("bank_transfer").isJsonObject()
                    ? InvitationRoutes.str(d.getAsJsonObject("bank_transfer"), "bank") : null;
            if (!offered(store, type, bank)) throw new StubServer.Fail(422, "The payment method is not offered");
            Store.Payment p = newPayment(store, inv, type);
            // A virtual account number: the bank's prefix, then the order and payment.
            p.code = String.format(Locale.ROOT, "%s%06d%04d", bank.toUpperCase(Locale.ROOT), inv.id, p.id);
            return statusCode(201);
        });

        server.route("POST", "payment/snap/create", r -> {
            Store.User u = r.user();
            JsonObject d = json(r);
            if (!d.has("response") || !d.get("response").isJsonObject())
                throw new StubServer.Fail(422, "The transaction response is missing");
            JsonObject res = d.getAsJsonObject("response");
            String key = InvitationRoutes.str(res, "order_id");
            Store.Invitation inv = null;
            for (Store.Invitation i : store.invitations) if (orderKey(i).equals(key)) inv = i;
            if (inv == null) throw new StubServer.Fail(404, "Order not found");
            if (inv.userId != u.id) throw new StubServer.Fail(403, "This is not your invitation");
            String type = InvitationRoutes.str(res, "payment_type");
            Store.Payment p = newPayment(store, inv, type == null ? "snap" : type);
            p.transactionId = InvitationRoutes.str(res, "transaction_id");
            p.code = p.transactionId;
            String status = InvitationRoutes.str(res, "transaction_status");
            p.status = status == null ? InvitationRoutes.str(d, "status") : status;
            return AccountRoutes.message("Payment recorded");
        });

        server.route("GET", "payment/pending/{id}", r -> {
            Store.Invitation inv = InvitationRoutes.owned(store, r);
            Store.Payment p = null;
            for (Store.Payment q : store.payments)
                if (q.invitationId == inv.id && !"manual".equals(q.paymentType) && "pending".equals(q.status)) p = q;
            if (p == null) throw new StubServer.Fail(404, "There is no pending payment");
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", p.id);
            m.put("order_key", p.orderKey);
            m.put("total", p.amount);
            m.put("is_paid", inv.paid);
            m.put("instruction", "<p>Pay <b>Rp " + InvitationRoutes.rupiah(p.amount) + "</b> to "
                    + p.paymentType + " account <b>" + p.code + "</b> before " + p.expiredDate + ".</p>");
            m.put("payment_date", p.paymentDate);
            List<Object> items = new ArrayList<>();
            for (Object o : bill(store, inv)) {
                @SuppressWarnings("unchecked")
                Map<String, Object> b = (Map<String, Object>) o;
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", items.size() + 1);
                item.put("item_id", b.get("id"));
                item.put("item_name", b.get("name"));
                item.put("price", b.get("price"));
                item.put("qty", b.get("qty"));
                item.put("total", (int) b.get("price") * (int) b.get("qty"));
                item.put("type", b.get("type"));
                items.add(item);
            }
            m.put("item", items);
            m.put("payment", payment(p));
            return m;
        });

        server.route("POST", "payment/documentation", r -> {
            Store.Invitation inv = InvitationRoutes.owned(store, r, r.i("order_id", 0));
            Store.Payment p = null;
            for (Store.Payment q : store.payments) if (q.invitationId == inv.id) p = q;
            if (p == null) throw new StubServer.Fail(404, "There is no payment for this order");
            p.documentation = required(r, "documentation_url", "The documentation is required");
            return AccountRoutes.message("Documentation saved");
        });
    }

    /** The key under which the gateway knows an invitation's order. */
    static String orderKey(Store.Invitation inv) {
        return "INV-" + inv.id + "-" + inv.createdAt;
    }

    /** The order's lines: its bundle, and its card when the card costs extra. */
    static List<Object> bill(Store store, Store.Invitation inv) {
        List<Object> lines = new ArrayList<>();
        int bundlePrice = InvitationRoutes.BUNDLE_PRICES[inv.bundleId];
        lines.add(line(inv.bundleId, "Bundle " + InvitationRoutes.BUNDLE_NAMES[inv.bundleId], bundlePrice, "bundle"));
        if (inv.costTotal > bundlePrice) {
            String name = "Card";
            for (Store.Card c : store.cards) if (c.id == inv.cardId) name = "Card " + c.name;
            lines.add(line(inv.cardId, name, inv.costTotal - bundlePrice, "card"));
        }
        return lines;
    }

    private static Map<String, Object> line(int id, String name, int price, String type) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("name", name);
        m.put("price", price);
        m.put("qty", 1);
        m.put("total_display", InvitationRoutes.rupiah(price));
        m.put("type", type);
        return m;
    }

    private static Map<String, Object> payment(Store.Payment p) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", p.id);
        m.put("order_key", p.orderKey);
        m.put("payment_header_id", p.invitationId);
        m.put("expired_date", p.expiredDate);
        m.put("payment_type", p.paymentType);
        m.put("code", p.code);
        m.put("status", p.status);
        m.put("amount", p.amount);
        m.put("payment_date", p.paymentDate);
        return m;
    }

    private static Store.Payment newPayment(Store store, Store.Invitation inv, String type) {
        if (inv.costTotal <= 0) throw new StubServer.Fail(422, "This invitation costs nothing");
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        long now = System.currentTimeMillis();
        Store.Payment p = new Store.Payment();
        p.id = store.nextId();
        p.invitationId = inv.id;
        p.orderKey = orderKey(inv);
        p.amount = inv.costTotal;
        p.paymentType = type;
        p.status = "pending";
        p.paymentDate = f.format(new Date(now));
        p.expiredDate = f.format(new Date(now + 24L * 3600 * 1000));
        store.payments.add(p);
        return p;
    }

    private static boolean offered(Store store, String type, String code) {
        for (Store.PaymentMethod pm : store.paymentMethods)
            for (String[] t : pm.types) if (t[1].equals(type) && t[2].equals(code)) return true;
        return false;
    }

    private static String required(StubServer.Req r, String name, String message) {
        String v = r.p(name);
        if (v == null || v.trim().isEmpty()) throw new StubServer.Fail(422, message);
        return v.trim();
    }

    private static JsonObject json(StubServer.Req r) {
        r.user();
        try {
            return new JsonParser().parse(r.body).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new StubServer.Fail(400, "The request body is not JSON");
        }
    }

    private static Map<String, Object> statusCode(int code) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status_code", code);
        return m;
    }

    /** The methods the stub offers: banks' virtual accounts, the gateway's screens, a manual transfer. */
    static void seed(Store store) {
        Store.PaymentMethod va = new Store.PaymentMethod();
        va.name = "Virtual Account";
        va.description = "Pay to the bank account number given for your order";
        va.types.add(new String[]{"BCA", "bank_transfer", "bca"});
        va.types.add(new String[]{"BNI", "bank_transfer", "bni"});
        store.paymentMethods.add(va);
        Store.PaymentMethod gateway = new Store.PaymentMethod();
        gateway.name = "Card and e-wallet";
        gateway.description = "Pay in the payment gateway's screens";
        gateway.types.add(new String[]{"Credit card", "credit_card", "credit_card"});
        store.paymentMethods.add(gateway);
        Store.PaymentMethod manual = new Store.PaymentMethod();
        manual.name = "Manual Transfer";
        manual.description = "Transfer, then send a picture of the receipt";
        manual.types.add(new String[]{"Bank transfer", "manual", "manual"});
        store.paymentMethods.add(manual);
    }
}
