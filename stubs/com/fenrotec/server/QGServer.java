package com.fenrotec.server;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the SDK's account and payment server (a game's server, with its sign-in and
 * billing), kept in this process. Accounts are kept by name with the uid given at registration,
 * and each login hands out a fresh token. A charge answers unpaid unless a test's own call set it
 * paid.
 */
public class QGServer {

    private static final Map<String, String> uids = new HashMap<>();
    private static final Map<String, String> tokens = new HashMap<>();
    private static boolean paid = false;

    public static boolean hasAccount(String name) {
        return uids.containsKey(name);
    }

    public static String register(String name) {
        String uid = String.valueOf(100001 + uids.size());
        uids.put(name, uid);
        return uid;
    }

    /**
     * Returns the account's uid and a fresh token.
     */
    public static String[] login(String name) {
        String uid = uids.get(name);
        String token = UUID.randomUUID().toString();
        tokens.put(uid, token);
        return new String[]{uid, token};
    }

    /**
     * True when the order is paid: the token must be the uid's current one.
     */
    public static boolean charge(String uid, String token, String amount) {
        return paid && token.equals(tokens.get(uid));
    }

    public static void setPaid(boolean paid) {
        QGServer.paid = paid;
    }
}
