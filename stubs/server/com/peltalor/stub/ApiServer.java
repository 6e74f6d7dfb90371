/*
 * Stand-in for the app's API server, which cannot be had here. It answers the calls of the
 * app's ApiInterface for real: one multipart POST endpoint, dispatched on the "action" part,
 * computing every reply from the request and its data (seed.json beside this file; users and
 * their changes live in memory while it runs). It listens on this machine only.
 */
package com.peltalor.stub;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ApiServer {

    /** Jobs per page of "jobList"; the app's paging rule assumes 5. */
    static final int PAGE_SIZE = 5;

    private static final Pattern PART_NAME = Pattern.compile("name=\"([^\"]*)\"");
    private static final String[] DETAIL_FIELDS = {"job_id", "job_title", "job_long_title", "state_name",
            "category_name", "qualification_name", "total_no_post", "job_start_date", "job_end_date", "job_desc",
            "post_name", "no_of_post", "pay_scale", "hiring_process", "age_from", "age_to", "job_file_link",
            "job_file_name", "job_file_link_1", "job_file_name_1", "job_file_link_2", "job_file_name_2"};
    private static final String[] ACCOUNT_FIELDS = {"user_id", "full_name", "email", "mobile_no", "auth_token",
            "state_id", "category_ids", "qualification_ids", "app_notification", "email_notification"};

    /** The action of every request handled, in order: the server's access log. */
    public final List<String> handled = Collections.synchronizedList(new ArrayList<String>());

    private final HttpServer server;
    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, List<Map<String, String>>> data;

    private ApiServer(int port) throws IOException {
        try (InputStream in = ApiServer.class.getResourceAsStream("/seed.json")) {
            data = gson.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8),
                    new TypeToken<Map<String, List<Map<String, String>>>>() { }.getType());
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api", this::handle);
        server.start();
    }

    /** Starts a server on the port (0 for a free one). */
    public static ApiServer start(int port) throws IOException {
        return new ApiServer(port);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The base URL the app's "peltalor.api.url" setting takes to reach this server. */
    public String getBaseUrl() {
        return "http://localhost:" + getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** Runs the server on the port the setting "peltalor.api.port" names (8080 by default). */
    public static void main(String[] args) throws IOException {
        ApiServer api = start(Integer.parseInt(System.getProperty("peltalor.api.port", "8080")));
        System.out.println("API server stand-in listening on " + api.getBaseUrl());
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, Object> reply;
        try {
            Map<String, String> parts = parseMultipart(exchange.getRequestHeaders().getFirst("Content-Type"),
                    exchange.getRequestBody().readAllBytes());
            String action = parts.getOrDefault("action", "");
            handled.add(action);
            synchronized (this) {
                reply = dispatch(action, parts);
            }
        } catch (RuntimeException e) {
            reply = refuse("Bad request: " + e.getMessage());
        }
        byte[] body = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static Map<String, String> parseMultipart(String contentType, byte[] body) {
        Map<String, String> parts = new HashMap<>();
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + "boundary=".length());
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            Matcher name = PART_NAME.matcher(headerEnd < 0 ? "" : part.substring(0, headerEnd));
            if (name.find()) {
                String value = part.substring(headerEnd + 4);
                if (value.endsWith("\r\n")) {
                    value = value.substring(0, value.length() - 2);
                }
                parts.put(name.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        return parts;
    }

    private Map<String, Object> dispatch(String action, Map<String, String> p) {
        switch (action) {
            case "getConfigVar":
                Map<String, Object> config = new LinkedHashMap<>();
                config.put("state_array", data.get("states"));
                config.put("category_array", data.get("categories"));
                config.put("qualification_array", data.get("qualifications"));
                return success("", config);
            case "registration":
                return register(p);
            case "login":
                return login(p);
            case "forgotPassword":
                return forgotPassword(p);
            case "jobList":
                return jobList(p);
            case "JobDetail":
                return jobDetail(p.getOrDefault("job_id", ""));
            case "viewProfile":
            case "editProfile":
            case "changePassword":
            case "enableNotification":
                Map<String, String> user = find("users", "user_id", p.getOrDefault("user_id", ""));
                if (user == null || !user.get("auth_token").equals(p.get("auth_token"))) {
                    return refuse("Your session has ended. Please sign in again.");
                }
                return account(action, user, p);
            default:
                return refuse("Unknown action: " + action);
        }
    }

    private Map<String, Object> register(Map<String, String> p) {
        String email = p.getOrDefault("email", "").trim();
        if (email.isEmpty() || p.getOrDefault("password", "").isEmpty()) {
            return refuse("Email and password are required.");
        }
        if (userByEmail(email) != null) {
            return refuse("This email address is already registered.");
        }
        List<Map<String, String>> users = data.get("users");
        Map<String, String> user = new HashMap<>();
        user.put("user_id", String.valueOf(users.size() + 1));
        user.put("full_name", p.getOrDefault("full_name", ""));
        user.put("email", email);
        user.put("mobile_no", p.getOrDefault("mobile_no", ""));
        user.put("password", p.get("password"));
        user.put("state_id", p.getOrDefault("state_id", ""));
        user.put("category_ids", "");
        user.put("qualification_ids", "");
        user.put("app_notification", "1");
        user.put("email_notification", "1");
        user.put("auth_token", UUID.randomUUID().toString());
        users.add(user);
        return success("Your account has been created.", accountOf(user));
    }

    private Map<String, Object> login(Map<String, String> p) {
        Map<String, String> user = userByEmail(p.getOrDefault("email", ""));
        if (user == null || !user.get("password").equals(p.get("password"))) {
            return refuse("The email address or password is not correct.");
        }
        user.put("auth_token", UUID.randomUUID().toString());
        return success("Signed in.", accountOf(user));
    }

    private Map<String, Object> forgotPassword(Map<String, String> p) {
        Map<String, String> user = userByEmail(p.getOrDefault("email", ""));
        if (user == null) {
            return refuse("No account is registered with this email address.");
        }
        String password = Long.toString(Math.abs(random.nextLong()), 36).substring(0, 8);
        user.put("password", password);
        // In place of sending an e-mail, the new password is printed on the server's console.
        System.out.println("forgotPassword: new password for " + user.get("email") + " is " + password);
        return success("A new password has been sent to your email address.", null);
    }

    private Map<String, Object> account(String action, Map<String, String> user, Map<String, String> p) {
        switch (action) {
            case "editProfile":
                Map<String, String> holder = userByEmail(p.getOrDefault("email", ""));
                if (holder != null && holder != user) {
                    return refuse("This email address is already registered.");
                }
                for (String field : new String[]{"full_name", "email", "mobile_no", "state_id", "category_ids",
                        "qualification_ids", "email_notification", "app_notification"}) {
                    user.put(field, p.getOrDefault(field, user.get(field)));
                }
                return success("Your profile has been saved.", accountOf(user));
            case "changePassword":
                if (!user.get("password").equals(p.get("old_password"))) {
                    return refuse("The old password is not correct.");
                }
                user.put("password", p.get("new_password"));
                return success("Your password has been changed.", null);
            case "enableNotification":
                Map<String, Object> flags = new LinkedHashMap<>();
                for (String field : new String[]{"app_notification", "email_notification"}) {
                    user.put(field, p.getOrDefault(field, user.get(field)));
                    flags.put(field, user.get(field));
                }
                return success("Your notification settings have been saved.", flags);
            default:
                return success("", accountOf(user));
        }
    }

    private Map<String, Object> jobList(Map<String, String> p) {
        String search = p.getOrDefault("search", "").toLowerCase();
        List<Map<String, String>> matches = new ArrayList<>();
        for (Map<String, String> job : data.get("jobs")) {
            if (matchesFilter(job, p, "category_id") && matchesFilter(job, p, "state_id")
                    && matchesFilter(job, p, "qualification_id") && job.get("job_title").toLowerCase().contains(search)) {
                matches.add(job);
            }
        }
        String pageText = p.getOrDefault("page", "");
        int page = pageText.isEmpty() ? 0 : Integer.parseInt(pageText);
        List<Map<String, String>> rows = new ArrayList<>();
        for (int i = page * PAGE_SIZE; i < Math.min(matches.size(), (page + 1) * PAGE_SIZE); i++) {
            Map<String, String> job = matches.get(i);
            Map<String, String> row = new LinkedHashMap<>();
            row.put("job_id", job.get("job_id"));
            row.put("job_title", job.get("job_title"));
            names(job, row);
            rows.add(row);
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("next_page", (page + 1) * PAGE_SIZE < matches.size() ? page + 1 : -1);
        result.put("job_list", rows);
        return success("", result);
    }

    private Map<String, Object> jobDetail(String jobId) {
        Map<String, String> job = find("jobs", "job_id", jobId);
        if (job == null) {
            return refuse("No job was found.");
        }
        Map<String, String> detail = new LinkedHashMap<>();
        names(job, detail);
        for (String field : DETAIL_FIELDS) {
            detail.putIfAbsent(field, job.getOrDefault(field, ""));
        }
        for (int i = 1; i <= 9; i++) {
            detail.put("link_title_" + i, job.getOrDefault("link_title_" + i, ""));
            detail.put("job_link_" + i, job.getOrDefault("job_link_" + i, ""));
        }
        return success("", Collections.singletonMap("job_detail", Collections.singletonList(detail)));
    }

    private boolean matchesFilter(Map<String, String> job, Map<String, String> p, String field) {
        String wanted = p.getOrDefault(field, "");
        return wanted.isEmpty() || wanted.equals(job.get(field));
    }

    /** Puts the state, category and qualification names of the job into the row. */
    private void names(Map<String, String> job, Map<String, String> row) {
        row.put("state_name", name("states", "state", job.get("state_id")));
        row.put("category_name", name("categories", "category", job.get("category_id")));
        row.put("qualification_name", name("qualifications", "qualification", job.get("qualification_id")));
    }

    private String name(String table, String kind, String id) {
        Map<String, String> entry = find(table, kind + "_id", id);
        return entry == null ? "" : entry.get(kind + "_name");
    }

    private Map<String, String> find(String table, String field, String value) {
        for (Map<String, String> entry : data.get(table)) {
            if (entry.get(field).equals(value)) {
                return entry;
            }
        }
        return null;
    }

    private Map<String, String> userByEmail(String email) {
        for (Map<String, String> user : data.get("users")) {
            if (user.get("email").equalsIgnoreCase(email.trim())) {
                return user;
            }
        }
        return null;
    }

    private static Map<String, String> accountOf(Map<String, String> user) {
        Map<String, String> account = new LinkedHashMap<>();
        for (String field : ACCOUNT_FIELDS) {
            account.put(field, user.get(field));
        }
        return account;
    }

    private static Map<String, Object> success(String message, Object payload) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("success", 1);
        reply.put("message", message);
        if (payload != null) {
            reply.put("data", payload);
        }
        return reply;
    }

    private static Map<String, Object> refuse(String message) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("success", 0);
        reply.put("message", message);
        return reply;
    }
}
