// Stand-in for the app's backend: a small JSON writer and reader (JDK only).
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Json {

    private Json() {
    }

    /** Builds an ordered object from key, value pairs; null values are left out when written. */
    static Map<String, Object> obj(Object... keyValues) {
        Map<String, Object> map = new LinkedHashMap<String, Object>();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    static String write(Object value) {
        StringBuilder sb = new StringBuilder();
        write(value, sb);
        return sb.toString();
    }

    private static void write(Object value, StringBuilder sb) {
        if (value == null) {
            sb.append("null");
        } else if (value instanceof String) {
            quote((String) value, sb);
        } else if (value instanceof Number || value instanceof Boolean) {
            sb.append(value);
        } else if (value instanceof Map) {
            sb.append('{');
            boolean first = true;
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                if (e.getValue() == null) continue;
                if (!first) sb.append(',');
                first = false;
                quote(String.valueOf(e.getKey()), sb);
                sb.append(':');
                write(e.getValue(), sb);
            }
            sb.append('}');
        } else if (value instanceof Iterable) {
            sb.append('[');
            boolean first = true;
            for (Object o : (Iterable<?>) value) {
                if (!first) sb.append(',');
                first = false;
                write(o, sb);
            }
            sb.append(']');
        } else {
            quote(value.toString(), sb);
        }
    }

    private static void quote(String s, StringBuilder sb) {
        sb.append('"');
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '"': sb.append("\\\""); break;
                case '\\': sb.append("\\\\"); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '\t': sb.append("\\t"); break;
                default:
                    if (c < 0x20) sb.append(String.format("\\u%04x", (int) c));
                    else sb.append(c);
            }
        }
        sb.append('"');
    }

    /** Parses JSON text into Map, List, String, Long, Double, Boolean or null. */
    static Object parse(String text) {
        int[] pos = {0};
        Object value = value(text, pos);
        if (skip(text, pos) < text.length()) throw new IllegalArgumentException("trailing text at " + pos[0]);
        return value;
    }

    private static int skip(String s, int[] pos) {
        while (pos[0] < s.length() && Character.isWhitespace(s.charAt(pos[0]))) pos[0]++;
        return pos[0];
    }

    private static boolean next(String s, int[] pos, char c) {
        if (skip(s, pos) < s.length() && s.charAt(pos[0]) == c) {
            pos[0]++;
            return true;
        }
        return false;
    }

    private static Object value(String s, int[] pos) {
        if (next(s, pos, '{')) {
            Map<String, Object> map = new LinkedHashMap<String, Object>();
            if (next(s, pos, '}')) return map;
            do {
                skip(s, pos);
                String key = string(s, pos);
                if (!next(s, pos, ':')) throw new IllegalArgumentException("expected : at " + pos[0]);
                map.put(key, value(s, pos));
            } while (next(s, pos, ','));
            if (!next(s, pos, '}')) throw new IllegalArgumentException("expected } at " + pos[0]);
            return map;
        }
        if (next(s, pos, '[')) {
            List<Object> list = new ArrayList<Object>();
            if (next(s, pos, ']')) return list;
            do list.add(value(s, pos)); while (next(s, pos, ','));
            if (!next(s, pos, ']')) throw new IllegalArgumentException("expected ] at " + pos[0]);
            return list;
        }
        int start = skip(s, pos);
        if (s.startsWith("\"", start)) return string(s, pos);
        for (Object word : new Object[]{Boolean.TRUE, Boolean.FALSE, null}) {
            if (s.startsWith(String.valueOf(word), start)) {
                pos[0] += String.valueOf(word).length();
                return word;
            }
        }
        while (pos[0] < s.length() && "+-0123456789.eE".indexOf(s.charAt(pos[0])) >= 0) pos[0]++;
        String num = s.substring(start, pos[0]);
        if (num.isEmpty()) throw new IllegalArgumentException("bad value at " + start);
        return num.matches("-?\\d+") ? (Object) Long.valueOf(num) : (Object) Double.valueOf(num);
    }

    private static String string(String s, int[] pos) {
        if (s.charAt(pos[0]++) != '"') throw new IllegalArgumentException("expected string at " + (pos[0] - 1));
        StringBuilder sb = new StringBuilder();
        for (char c = s.charAt(pos[0]++); c != '"'; c = s.charAt(pos[0]++)) {
            if (c != '\\') {
                sb.append(c);
                continue;
            }
            char e = s.charAt(pos[0]++);
            if (e == 'u') {
                sb.append((char) Integer.parseInt(s.substring(pos[0], pos[0] + 4), 16));
                pos[0] += 4;
            } else {
                int i = "nrtbf".indexOf(e);
                sb.append(i < 0 ? e : "\n\r\t\b\f".charAt(i));
            }
        }
        return sb.toString();
    }
}
