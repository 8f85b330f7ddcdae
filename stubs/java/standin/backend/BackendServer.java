// Stands in for the app's backend (the calls in ../shared/API.md: sign-in, profile, sign-out, poll questions, reactions).
// The app is unchanged by it except for the base-URL setting, which points at baseUrl().
package standin.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A small HTTP server on 127.0.0.1 that keeps users, questions, sessions and reactions in memory,
 * loaded from a data file ({"users":[{token,email,firstName,lastName,department,position}],
 * "questions":[{text,textRu}]}).
 */
public final class BackendServer {

    /** One request as received: method, path relative to /api/v1/, the three auth headers, and the answer's status. */
    public static final class Received {
        public final String method;
        public final String path;
        public final String accessToken;
        public final String client;
        public final String uid;
        public final int status;

        Received(String method, String path, String accessToken, String client, String uid, int status) {
            this.method = method;
            this.path = path;
            this.accessToken = accessToken;
            this.client = client;
            this.uid = uid;
            this.status = status;
        }

        @Override
        public String toString() {
            return method + " " + path + " -> " + status;
        }
    }

    private static final class User {
        int id;
        String signInToken, email, firstName, lastName, department, position, createdAt, updatedAt;
        final List<String> reactions = new ArrayList<>();
    }

    private static final class Question {
        int id;
        String text, textRu, createdAt, updatedAt;
    }

    private static final class Session {
        final User user;
        final String client;
        final Deque<String> tokens = new ArrayDeque<>();

        Session(User user, String client) {
            this.user = user;
            this.client = client;
        }
    }

    /** A status and JSON body to answer with; session, when set, gets a rotated token in the headers. */
    private static final class Reply {
        final int status;
        final JsonElement body;
        Session session;

        Reply(int status, JsonElement body) {
            this.status = status;
            this.body = body;
        }
    }

    private static final String PREFIX = "/api/v1/";
    private static final String PROVIDER = "office365";
    /** How many of a session's latest tokens stay valid, for requests already in flight. */
    private static final int KEPT_TOKENS = 5;
    private static final List<String> REACTION_TYPES = Arrays.asList(
            "skip", "very_dissatisfied", "dissatisfied", "ok", "satisfied", "very_satisfied");
    private static final DateTimeFormatter DATE_FORMAT =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX").withZone(ZoneOffset.UTC);

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private HttpServer server;
    private final List<User> users = new ArrayList<>();
    private final List<Question> questions = new ArrayList<>();
    private final Map<String, Session> sessions = new LinkedHashMap<>();
    private final List<Received> received = new ArrayList<>();
    private int nextReactionId = 1;

    /** Loads the data file and starts serving on 127.0.0.1:port (0 picks a free port). */
    public static BackendServer start(int port, File dataFile) {
        try {
            BackendServer backend = new BackendServer();
            backend.load(dataFile);
            backend.serve(port);
            return backend;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Serves again on the same port after stop(), keeping users, questions, sessions and reactions, as a server back from an outage. */
    public void restart() {
        try {
            serve(port());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private void serve(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + PREFIX;
    }

    public void stop() {
        server.stop(0);
    }

    /** The reactions this user recorded, in order, as "questionId:type". */
    public synchronized List<String> reactions(String email) {
        return new ArrayList<>(userByEmail(email).reactions);
    }

    /** Every request received so far, in order. */
    public synchronized List<Received> requests() {
        return new ArrayList<>(received);
    }

    /** Adds a poll question for everyone; returns its id. */
    public synchronized int addQuestion(String text, String textRu) {
        Question question = new Question();
        question.id = questions.isEmpty() ? 1 : questions.get(questions.size() - 1).id + 1;
        question.text = text;
        question.textRu = textRu;
        question.createdAt = now();
        question.updatedAt = question.createdAt;
        questions.add(question);
        return question.id;
    }

    /** Withdraws a poll question: it leaves every list, and a reaction to it answers 404. */
    public synchronized void removeQuestion(int id) {
        questions.removeIf(question -> question.id == id);
    }

    /** Changes a user's profile on the server (null clears a field). */
    public synchronized void updateUser(String email, String firstName, String lastName, String department, String position) {
        User user = userByEmail(email);
        user.firstName = firstName;
        user.lastName = lastName;
        user.department = department;
        user.position = position;
        user.updatedAt = now();
    }

    /** Ends every session of this user, so its next call answers 401. */
    public synchronized void endSessions(String email) {
        sessions.values().removeIf(session -> session.user.email.equals(email));
    }

    public synchronized boolean hasSession(String email) {
        return sessions.values().stream().anyMatch(session -> session.user.email.equals(email));
    }

    private void load(File dataFile) throws IOException {
        JsonObject data;
        try (Reader reader = Files.newBufferedReader(dataFile.toPath(), StandardCharsets.UTF_8)) {
            data = new JsonParser().parse(reader).getAsJsonObject();
        }
        String createdAt = now();
        for (JsonElement element : data.getAsJsonArray("users")) {
            JsonObject json = element.getAsJsonObject();
            User user = new User();
            user.id = users.size() + 1;
            user.signInToken = string(json, "token");
            user.email = string(json, "email");
            user.firstName = string(json, "firstName");
            user.lastName = string(json, "lastName");
            user.department = string(json, "department");
            user.position = string(json, "position");
            user.createdAt = createdAt;
            user.updatedAt = createdAt;
            users.add(user);
        }
        for (JsonElement element : data.getAsJsonArray("questions")) {
            JsonObject json = element.getAsJsonObject();
            addQuestion(string(json, "text"), string(json, "textRu"));
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            String fullPath = exchange.getRequestURI().getPath();
            String path = fullPath.startsWith(PREFIX) ? fullPath.substring(PREFIX.length()) : fullPath;
            JsonElement body = readBody(exchange);
            String token = exchange.getRequestHeaders().getFirst("access-token");
            String client = exchange.getRequestHeaders().getFirst("client");
            String uid = exchange.getRequestHeaders().getFirst("uid");
            Reply reply;
            String accessToken = null;
            synchronized (this) {
                if (!fullPath.startsWith(PREFIX)) {
                    reply = error(404, "Not found");
                } else if (method.equals("POST") && path.equals("omniauth")) {
                    reply = signIn(body);
                } else {
                    Session session = authorise(token, client, uid);
                    reply = session == null ? error(401, "Authorized users only.") : route(method, path, body, session);
                }
                if (reply.session != null) {
                    accessToken = rotate(reply.session);
                }
                received.add(new Received(method, path, token, client, uid, reply.status));
            }
            if (accessToken != null) {
                exchange.getResponseHeaders().set("access-token", accessToken);
                exchange.getResponseHeaders().set("client", reply.session.client);
                exchange.getResponseHeaders().set("uid", reply.session.user.email);
            }
            send(exchange, reply.status, reply.body);
        } finally {
            exchange.close();
        }
    }

    private Reply signIn(JsonElement body) {
        JsonObject request = body != null && body.isJsonObject() ? body.getAsJsonObject().getAsJsonObject("user") : null;
        if (request == null || !PROVIDER.equals(string(request, "provider"))) {
            return error(422, "Unsupported sign-in provider");
        }
        String signInToken = string(request, "token");
        for (User user : users) {
            if (user.signInToken.equals(signInToken)) {
                Session session = new Session(user, newSecret());
                sessions.put(session.client, session);
                Reply reply = data(userJson(user));
                reply.session = session;
                return reply;
            }
        }
        return error(401, "Invalid sign-in token");
    }

    /** The session the three headers name, or null when it is unknown, ended, or the token is not one of its latest. */
    private Session authorise(String token, String client, String uid) {
        Session session = client == null ? null : sessions.get(client);
        if (session == null || !session.user.email.equals(uid) || !session.tokens.contains(token)) {
            return null;
        }
        return session;
    }

    private Reply route(String method, String path, JsonElement body, Session session) {
        String[] parts = path.split("/");
        User user = session.user;
        Reply reply;
        if (method.equals("GET") && path.equals("omniauth/profile")) {
            reply = data(userJson(user));
        } else if (method.equals("DELETE") && parts.length == 2 && parts[0].equals("omniauth")) {
            if (!String.valueOf(user.id).equals(parts[1])) {
                return error(404, "User not found");
            }
            sessions.remove(session.client);
            return data(new JsonObject());
        } else if (method.equals("GET") && path.equals("questions")) {
            JsonArray list = new JsonArray();
            for (Question question : questions) {
                if (!answered(user, question)) {
                    list.add(questionJson(question, user));
                }
            }
            reply = data(list);
        } else if (parts.length >= 2 && parts[0].equals("questions")) {
            Question question = questionById(parts[1]);
            if (question == null) {
                reply = error(404, "Question not found");
            } else if (method.equals("GET") && parts.length == 2) {
                reply = data(questionJson(question, user));
            } else if (method.equals("POST") && parts.length == 3 && parts[2].equals("reactions")) {
                reply = react(question, user, body);
            } else {
                reply = error(404, "Not found");
            }
        } else {
            reply = error(404, "Not found");
        }
        reply.session = session;
        return reply;
    }

    private Reply react(Question question, User user, JsonElement body) {
        JsonObject reaction = body != null && body.isJsonObject() ? body.getAsJsonObject().getAsJsonObject("reaction") : null;
        String type = reaction == null ? null : string(reaction, "type");
        if (!REACTION_TYPES.contains(type)) {
            return error(422, "Unknown reaction type");
        }
        user.reactions.add(question.id + ":" + type);
        JsonObject json = new JsonObject();
        json.addProperty("id", nextReactionId++);
        json.addProperty("questionId", question.id);
        json.addProperty("userId", user.id);
        json.addProperty("type", type);
        json.addProperty("createdAt", now());
        return data(json);
    }

    /** Makes a fresh access token for the session, keeping its few latest ones valid. */
    private String rotate(Session session) {
        String token = newSecret();
        session.tokens.addFirst(token);
        while (session.tokens.size() > KEPT_TOKENS) {
            session.tokens.removeLast();
        }
        return token;
    }

    private boolean answered(User user, Question question) {
        String prefix = question.id + ":";
        return user.reactions.stream().anyMatch(reaction -> reaction.startsWith(prefix));
    }

    private Question questionById(String id) {
        for (Question question : questions) {
            if (String.valueOf(question.id).equals(id)) {
                return question;
            }
        }
        return null;
    }

    private User userByEmail(String email) {
        for (User user : users) {
            if (user.email.equals(email)) {
                return user;
            }
        }
        throw new IllegalArgumentException("No user " + email);
    }

    private JsonObject userJson(User user) {
        JsonObject json = new JsonObject();
        json.addProperty("id", user.id);
        json.addProperty("provider", PROVIDER);
        json.addProperty("firstName", user.firstName);
        json.addProperty("lastName", user.lastName);
        json.addProperty("email", user.email);
        json.addProperty("createdAt", user.createdAt);
        json.addProperty("updatedAt", user.updatedAt);
        json.addProperty("department", user.department);
        json.addProperty("position", user.position);
        return json;
    }

    private JsonObject questionJson(Question question, User user) {
        JsonObject json = new JsonObject();
        json.addProperty("id", question.id);
        json.addProperty("text", question.text);
        json.addProperty("textRu", question.textRu);
        json.addProperty("createdAt", question.createdAt);
        json.addProperty("updatedAt", question.updatedAt);
        json.addProperty("answeredByUser", answered(user, question));
        return json;
    }

    private static Reply data(JsonElement payload) {
        JsonObject json = new JsonObject();
        json.add("data", payload);
        return new Reply(200, json);
    }

    /** Error body {"errors":["message"]}, the key the app's error DTO reads. */
    private static Reply error(int status, String message) {
        JsonArray errors = new JsonArray();
        errors.add(message);
        JsonObject json = new JsonObject();
        json.add("errors", errors);
        return new Reply(status, json);
    }

    private static String string(JsonObject json, String key) {
        JsonElement value = json.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static JsonElement readBody(HttpExchange exchange) throws IOException {
        try (Reader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            JsonElement body = new JsonParser().parse(reader);
            return body.isJsonNull() ? null : body;
        } catch (RuntimeException notJson) {
            return null;
        }
    }

    private void send(HttpExchange exchange, int status, JsonElement body) throws IOException {
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private String newSecret() {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    private static String now() {
        return DATE_FORMAT.format(Instant.now());
    }

    /** Usage: BackendServer <port> <data file>; serves until the process is stopped. */
    public static void main(String[] args) {
        BackendServer backend = start(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println("Backend stand-in serving " + backend.baseUrl());
    }
}
