package loanserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Scanner;
import java.util.UUID;

/**
 * Stand-in for the loan backend behind app.network.ApiService, which cannot be reached here. It
 * answers the ApiService routes under /appapi/ on 127.0.0.1 (form-encoded POSTs, JSON replies
 * {"code":..,"msg":..,"data":..} with HTTP 200; code 401 for an unknown token, 400 for a refused
 * request). State is kept in memory, seeded from loan-data.json (system property loanserver.data,
 * else the class path, else stubs/loanserver/loan-data.json under the working directory).
 * Run: java -cp target/classes:$(cat target/cp.txt) loanserver.LoanServer [port]  (default 8090)
 */
public class LoanServer implements HttpHandler {

    public static final String BASE = "/appapi/";
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final List<String> ROUTES = Arrays.asList("login/login", "user/memberInfo", "loan/amount",
            "loan/trial", "loan/placeOrder", "loan/loan", "loan/qxOrder", "loan/loanList", "home/product",
            "User/product", "user/customer_service", "User/customer_service", "user/h5_url", "User/h5_url",
            "User/feedback");

    /** Contents of loan-data.json. */
    public static class Data {
        public List<String> amounts, days;
        public double interest_rate, service_rate, vat_rate;
        public String h5pay_url, product_url;
        public Map<String, String> contact;
        public List<Map<String, String>> products;
        public List<Member> members = new ArrayList<>();
    }

    public static class Member {
        public String telephone, token;
        // null when the member's information is complete
        public Object info;
        public List<Order> orders = new ArrayList<>();
    }

    /** One loan order; serialized as it is for loan/loan and loan/loanList. Times in seconds. */
    public static class Order {
        public String orderno;
        public int status, checkstatus, confirmstatus;
        public String amount, damount, pay_amount, interest, vat, service_fee, interestrate;
        public int days, overdue_days;
        public long addtime, deadline, delay_time, pay_time, current_time;
        public boolean coupon;
        public int coupon_amount;
    }

    public final int port;
    public final Data data;
    public final Map<String, Member> byToken = new HashMap<>();
    /** Feedback received: the form fields plus the member's telephone. */
    public final List<Map<String, String>> feedback = new ArrayList<>();
    final HttpServer http;
    int seq;

    public LoanServer(int port, Data data) throws IOException {
        this.data = data;
        long now = now();
        for (Member m : data.members) {
            if (m.token != null) byToken.put(m.token, m);
            for (Order o : m.orders) {
                o.addtime = shift(o.addtime, now);
                o.deadline = shift(o.deadline, now);
                o.delay_time = shift(o.delay_time, now);
                o.pay_time = shift(o.pay_time, now);
            }
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext(BASE, this);
        http.start();
        this.port = http.getAddress().getPort();
    }

    /** Starts a server with the seed data; port 0 picks a free port (see the port field). */
    public static LoanServer start(int port) throws IOException {
        String path = System.getProperty("loanserver.data");
        InputStream in = path == null ? LoanServer.class.getResourceAsStream("loan-data.json") : null;
        if (in == null) in = new FileInputStream(path == null ? "stubs/loanserver/loan-data.json" : path);
        try (InputStreamReader reader = new InputStreamReader(in, "UTF-8")) {
            return new LoanServer(port, GSON.fromJson(reader, Data.class));
        }
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        LoanServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("Loan server stand-in at http://127.0.0.1:" + server.port + BASE);
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        Object reply;
        try {
            reply = route(ex.getRequestURI().getPath().substring(BASE.length()), form(ex),
                    ex.getRequestHeaders().getFirst("token"));
        } catch (NumberFormatException | NullPointerException e) {
            reply = result(400, "Datos inválidos", null);
        }
        byte[] body = (reply == null ? "Not found" : GSON.toJson(reply)).getBytes("UTF-8");
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(reply == null ? 404 : 200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    synchronized Object route(String path, Map<String, String> form, String headerToken) {
        if (!ROUTES.contains(path)) return null;
        if (path.equals("login/login")) return login(form.get("telephone"), form.get("code"));
        // the token travels as a form field and as a header
        String token = form.get("token");
        Member m = byToken.get(token == null || token.isEmpty() ? headerToken : token);
        if (m == null) return result(401, "Inicie sesión", null);
        switch (path) {
            case "user/memberInfo":
                return ok(m.info);
            case "loan/amount":
                return ok(map("amount", data.amounts, "days", data.days));
            case "loan/trial":
                return ok(trial(Double.parseDouble(form.get("amount")), Integer.parseInt(form.get("days"))));
            case "loan/placeOrder":
                return form.containsKey("amount") ? placeOrder(m, form) : ok(map("orderno", newOrder(m).orderno));
            case "loan/loan":
                Order current = current(m);
                if (current != null) current.current_time = now();
                return ok(current);
            case "loan/qxOrder":
                return cancel(m, form.get("orderno"));
            case "loan/loanList":
                List<Order> bills = new ArrayList<>(m.orders);
                Collections.reverse(bills);
                return ok(bills);
            case "home/product":
                return ok(data.products);
            case "User/product":
                List<Object> grid = new ArrayList<>();
                for (Map<String, String> p : data.products)
                    grid.add(map("app_name", p.get("name"), "app_img", p.get("logo"), "app_money", p.get("amount"),
                            "app_interest", p.get("interestrate") + "%", "fraction", p.get("fraction")));
                return ok(grid);
            case "user/customer_service":
            case "User/customer_service":
                return ok(data.contact);
            case "user/h5_url":
            case "User/h5_url":
                return ok(map("product_url", data.product_url, "h5pay_url", data.h5pay_url));
            default: // User/feedback
                if (form.get("content") == null || form.get("content").trim().isEmpty())
                    return result(400, "Escriba su comentario", null);
                form.put("telephone", m.telephone);
                feedback.add(form);
                return ok(null);
        }
    }

    /** Any telephone of at least five digits with a six-digit code logs in; new telephones become members. */
    Object login(String telephone, String code) {
        if (telephone == null || !telephone.matches("\\d{5,}")) return result(400, "Teléfono inválido", null);
        if (code == null || !code.matches("\\d{6}")) return result(400, "Código incorrecto", null);
        Member m = null;
        for (Member each : data.members) if (each.telephone.equals(telephone)) m = each;
        if (m == null) {
            m = new Member();
            m.telephone = telephone;
            data.members.add(m);
        }
        if (m.token == null) {
            m.token = UUID.randomUUID().toString().replace("-", "");
            byToken.put(m.token, m);
        }
        return ok(map("token", m.token));
    }

    /** Fees for an amount and term: fee and its VAT come off the amount paid out; interest is added to the repayment. */
    Map<String, Object> trial(double amount, int days) {
        double fee = amount * data.service_rate, vat = fee * data.vat_rate, interest = amount * data.interest_rate * days;
        return map("amount", fmt(amount), "days", days, "interest", fmt(interest), "vat", fmt(vat),
                "service_fee", fmt(fee), "damount", fmt(amount - fee - vat), "pay_amount", fmt(amount + interest));
    }

    /** Records the chosen amount, term and fees on the order (a new one if the number is unknown); payment is due from now. */
    Object placeOrder(Member m, Map<String, String> form) {
        Order o = find(m, form.get("orderno"));
        if (o == null) o = newOrder(m);
        double amount = Double.parseDouble(form.get("amount"));
        o.amount = fmt(amount);
        o.days = Integer.parseInt(form.get("days"));
        o.damount = form.get("damount");
        o.pay_amount = form.get("pay_amount");
        o.vat = form.get("vat");
        o.interest = form.get("interest");
        o.service_fee = fmt(amount * data.service_rate);
        o.interestrate = String.valueOf(data.interest_rate);
        o.status = 1;
        o.checkstatus = 1;
        o.confirmstatus = 1;
        o.pay_time = now();
        return ok(map("orderno", o.orderno, "h5pay_url", data.h5pay_url + "?orderno=" + o.orderno));
    }

    /** A new order under review. */
    Order newOrder(Member m) {
        Order o = new Order();
        o.orderno = "MX" + now() + (++seq);
        o.checkstatus = 2;
        o.addtime = now();
        m.orders.add(o);
        return o;
    }

    /** Only an order not yet paid out (status 0 or 1) can be cancelled; it is dropped. */
    Object cancel(Member m, String orderno) {
        Order o = find(m, orderno);
        if (o == null) return result(400, "Pedido no encontrado", null);
        if (o.status > 1) return result(400, "El pedido no se puede cancelar", null);
        m.orders.remove(o);
        return ok(null);
    }

    /** The latest order that is not completed, or null. */
    static Order current(Member m) {
        for (int i = m.orders.size() - 1; i >= 0; i--)
            if (m.orders.get(i).status != 6) return m.orders.get(i);
        return null;
    }

    static Order find(Member m, String orderno) {
        for (Order o : m.orders) if (o.orderno.equals(orderno)) return o;
        return null;
    }

    static Map<String, Object> ok(Object data) {
        return result(200, "success", data);
    }

    static Map<String, Object> result(int code, String msg, Object data) {
        return map("code", code, "msg", msg, "data", data);
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static String fmt(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static long shift(long relative, long now) {
        return relative == 0 ? 0 : now + relative;
    }

    static Map<String, String> form(HttpExchange ex) throws IOException {
        Map<String, String> f = new HashMap<>();
        Scanner s = new Scanner(ex.getRequestBody(), "UTF-8").useDelimiter("\\A");
        for (String pair : (s.hasNext() ? s.next() : "").split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) f.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
        }
        return f;
    }
}
