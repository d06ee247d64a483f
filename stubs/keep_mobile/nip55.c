/*
 * Stand-in for the app's native core keep_mobile (not the real core): NIP-55 helpers computed
 * from their inputs, and the NIP-55 handler. The handler parses nostrsigner: URIs, gives a
 * response as the result intent's extras (JSON), answers get_public_key from the active
 * share and signs events itself (BIP-340) when that share is 1-of-1; a share of a larger group
 * needs its peers (FROST), and with none reachable the call fails with NetworkException.
 * Encryption (NIP-04, NIP-44) is not part of this stand-in (NotSupported).
 */
#include <ctype.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <time.h>
#include "keep_mobile.h"

/* A small JSON scanner: the value of key in the object at s, or NULL */

static const char *skip_ws(const char *p)
{
    while (*p && isspace((unsigned char)*p))
        p++;
    return p;
}

static const char *skip_string(const char *p)
{
    for (p++; *p && *p != '"'; p++)
        if (*p == '\\' && p[1])
            p++;
    return *p ? p + 1 : p;
}

static const char *skip_value(const char *p)
{
    p = skip_ws(p);
    if (*p == '"')
        return skip_string(p);
    if (*p == '{' || *p == '[') {
        int depth = 0;
        for (; *p; p++) {
            if (*p == '"') {
                p = skip_string(p) - 1;
                continue;
            }
            if (*p == '{' || *p == '[')
                depth++;
            if ((*p == '}' || *p == ']') && --depth == 0)
                return p + 1;
        }
        return p;
    }
    while (*p && *p != ',' && *p != '}' && *p != ']')
        p++;
    return p;
}

const char *km_json_get(const char *obj, const char *key)
{
    const char *p = skip_ws(obj);
    if (*p != '{')
        return NULL;
    p = skip_ws(p + 1);
    size_t kl = strlen(key);
    while (*p == '"') {
        const char *end = skip_string(p);
        int match = (size_t)(end - p) == kl + 2 && strncmp(p + 1, key, kl) == 0;
        p = skip_ws(end);
        if (*p != ':')
            return NULL;
        p = skip_ws(p + 1);
        if (match)
            return p;
        p = skip_ws(skip_value(p));
        if (*p != ',')
            return NULL;
        p = skip_ws(p + 1);
    }
    return NULL;
}

/* A JSON string value, unescaped, or NULL */
char *km_json_str(const char *v)
{
    if (!v || *v != '"')
        return NULL;
    const char *end = skip_string(v);
    char *s = malloc((size_t)(end - v) + 1);
    size_t k = 0;
    for (const char *p = v + 1; p < end - 1; p++) {
        if (*p != '\\' || p + 1 >= end - 1) {
            s[k++] = *p;
            continue;
        }
        p++;
        switch (*p) {
        case 'n': s[k++] = '\n'; break;
        case 't': s[k++] = '\t'; break;
        case 'r': s[k++] = '\r'; break;
        case 'b': s[k++] = '\b'; break;
        case 'f': s[k++] = '\f'; break;
        case 'u': {
            unsigned c = 0;
            for (int i = 0; i < 4 && p[1] && isxdigit((unsigned char)p[1]); i++, p++)
                c = c * 16 + (unsigned)(isdigit((unsigned char)p[1]) ? p[1] - '0' : (tolower((unsigned char)p[1]) - 'a' + 10));
            if (c < 0x80) {
                s[k++] = (char)c;
            } else if (c < 0x800) {
                s[k++] = (char)(0xc0 | c >> 6);
                s[k++] = (char)(0x80 | (c & 0x3f));
            } else {
                s[k++] = (char)(0xe0 | c >> 12);
                s[k++] = (char)(0x80 | (c >> 6 & 0x3f));
                s[k++] = (char)(0x80 | (c & 0x3f));
            }
            break;
        }
        default: s[k++] = *p;
        }
    }
    s[k] = 0;
    return s;
}

int km_json_uint(const char *v, uint32_t *out)
{
    if (!v || !isdigit((unsigned char)*v))
        return 0;
    char *end;
    unsigned long long n = strtoull(v, &end, 10);
    if (n > 0xffffffffull || (*end && !strchr(",}] \t\r\n", *end)))
        return 0;
    *out = (uint32_t)n;
    return 1;
}

/* Nip55RequestType, 1-based */
static const char *REQUEST_TYPES[] = { "get_public_key", "sign_event", "nip04_encrypt", "nip04_decrypt",
    "nip44_encrypt", "nip44_decrypt", "nip44_v3_encrypt", "nip44_v3_decrypt", "decrypt_zap_event" };

static int request_type_of(const char *s)
{
    for (int i = 0; s && i < 9; i++)
        if (strcmp(s, REQUEST_TYPES[i]) == 0)
            return i + 1;
    return 0;
}

RustBuffer uniffi_keep_mobile_fn_func_nip55_parse_permissions(RustBuffer permissions, RustCallStatus *st)
{
    (void)st;
    KmReader r = km_reader(permissions);
    char *json = km_r_u8(&r) ? km_r_str(&r) : NULL;
    km_buf_free(permissions);
    KmWriter w = { 0 };
    uint32_t count = 0;
    km_w_u32(&w, 0);
    const char *p = json ? skip_ws(json) : "";
    if (*p == '[') {
        p = skip_ws(p + 1);
        while (*p == '{') {
            char *type = km_json_str(km_json_get(p, "type"));
            uint32_t kind;
            int t = request_type_of(type), has_kind = km_json_uint(km_json_get(p, "kind"), &kind);
            if (t) {
                km_w_u32(&w, (uint32_t)t);
                km_w_u8(&w, has_kind ? 1 : 0);
                if (has_kind)
                    km_w_u32(&w, kind);
                count++;
            }
            free(type);
            p = skip_ws(skip_value(p));
            if (*p != ',')
                break;
            p = skip_ws(p + 1);
        }
    }
    w.data[0] = count >> 24;
    w.data[1] = count >> 16;
    w.data[2] = count >> 8;
    w.data[3] = count;
    free(json);
    return km_w_done(&w);
}

RustBuffer uniffi_keep_mobile_fn_func_nip55_signable_event_kind(RustBuffer event_json, RustCallStatus *st)
{
    (void)st;
    char *json = km_take_str(event_json);
    uint32_t kind;
    int ok = km_json_uint(km_json_get(json, "kind"), &kind) && km_json_get(json, "content") != NULL;
    KmWriter w = { 0 };
    km_w_u8(&w, ok ? 1 : 0);
    if (ok)
        km_w_u32(&w, kind);
    free(json);
    return km_w_done(&w);
}

/* Nip55PermissionDuration: JUST_THIS_TIME, ONE_MINUTE, FIVE_MINUTES, TEN_MINUTES, ONE_HOUR,
 * ONE_DAY, FOREVER; 0 for the two without a span */
static const int64_t DURATION_MS[] = { 0, 0, 60000, 300000, 600000, 3600000, 86400000, 0 };

static uint32_t read_tag(RustBuffer buf)
{
    KmReader r = km_reader(buf);
    uint32_t tag = km_r_u32(&r);
    km_buf_free(buf);
    return tag;
}

RustBuffer uniffi_keep_mobile_fn_func_nip55_duration_millis(RustBuffer duration, RustCallStatus *st)
{
    (void)st;
    uint32_t tag = read_tag(duration);
    int64_t ms = tag >= 1 && tag <= 7 ? DURATION_MS[tag] : 0;
    KmWriter w = { 0 };
    km_w_u8(&w, ms ? 1 : 0);
    if (ms)
        km_w_u64(&w, (uint64_t)ms);
    return km_w_done(&w);
}

int8_t uniffi_keep_mobile_fn_func_nip55_duration_should_persist(RustBuffer duration, RustCallStatus *st)
{
    (void)st;
    uint32_t tag = read_tag(duration);
    return tag >= 2 && tag <= 7;
}

int8_t uniffi_keep_mobile_fn_func_nip55_needs_biometric(RustBuffer request_type, RustBuffer caller_tier, RustCallStatus *st)
{
    (void)st;
    uint32_t type = read_tag(request_type), tier = read_tag(caller_tier);
    /* SigningAuthLevel: NONE, PIN, BIOMETRIC, EXPLICIT; reading the public key never needs it */
    return type != 1 && tier >= 3;
}

/* Velocity: a caller's requests in the last hour, day and week against fixed limits per window */
#define VELOCITY_HOUR_MS 3600000ull
#define VELOCITY_HOURLY_LIMIT 100
#define VELOCITY_DAILY_LIMIT 500
#define VELOCITY_WEEKLY_LIMIT 2000

RustBuffer uniffi_keep_mobile_fn_func_nip55_check_velocity(uint32_t last_hour, uint32_t last_day, uint32_t last_week, RustCallStatus *st)
{
    (void)st;
    static const struct {
        const char *name;
        uint32_t limit;
        uint64_t window;
    } windows[] = {
        { "hour", VELOCITY_HOURLY_LIMIT, VELOCITY_HOUR_MS },
        { "day", VELOCITY_DAILY_LIMIT, 24 * VELOCITY_HOUR_MS },
        { "week", VELOCITY_WEEKLY_LIMIT, 7 * 24 * VELOCITY_HOUR_MS },
    };
    uint32_t counts[] = { last_hour, last_day, last_week };
    KmWriter w = { 0 };
    for (int i = 0; i < 3; i++)
        if (counts[i] >= windows[i].limit) {
            char reason[96];
            snprintf(reason, sizeof reason, "%u requests in the last %s reached the limit of %u", counts[i], windows[i].name,
                windows[i].limit);
            km_w_u32(&w, 2);
            km_w_str(&w, reason);
            km_w_u64(&w, windows[i].window);
            return km_w_done(&w);
        }
    km_w_u32(&w, 1);
    return km_w_done(&w);
}

static char *opt_str(RustBuffer buf)
{
    KmReader r = km_reader(buf);
    char *s = km_r_u8(&r) ? km_r_str(&r) : NULL;
    km_buf_free(buf);
    return s;
}

RustBuffer uniffi_keep_mobile_fn_func_nip55_verify_caller(RustBuffer caller, RustBuffer expected, RustCallStatus *st)
{
    (void)st;
    char *actual = opt_str(caller), *exp = opt_str(expected);
    KmWriter w = { 0 };
    if (!actual) {
        km_w_u32(&w, 1);
    } else if (!exp) {
        km_w_u32(&w, 2);
        km_w_str(&w, actual);
    } else if (strcasecmp(actual, exp) == 0) {
        km_w_u32(&w, 3);
        km_w_str(&w, actual);
    } else {
        km_w_u32(&w, 4);
        km_w_str(&w, exp);
        km_w_str(&w, actual);
    }
    free(actual);
    free(exp);
    return km_w_done(&w);
}

int8_t uniffi_keep_mobile_fn_func_nip55_timestamp_expired(RustBuffer ts, int64_t now, int64_t max_age, RustBuffer other_ts, int64_t other_now, int64_t other_max_age, RustCallStatus *st)
{
    (void)st;
    KmReader a = km_reader(ts), b = km_reader(other_ts);
    int has_a = km_r_u8(&a) != 0, has_b = km_r_u8(&b) != 0;
    int64_t ta = has_a ? (int64_t)km_r_u64(&a) : 0, tb = has_b ? (int64_t)km_r_u64(&b) : 0;
    km_buf_free(ts);
    km_buf_free(other_ts);
    return (has_a && now - ta > max_age) || (has_b && other_now - tb > other_max_age);
}

/* Nip55StoredPermission: decision, expiresAt?, createdAt, createdAtElapsed, durationMs? */
typedef struct {
    int present;
    char *decision;
    int has_expires, has_duration;
    int64_t expires, created, created_elapsed, duration;
} Permission;

static void read_permission(KmReader *r, Permission *p)
{
    memset(p, 0, sizeof *p);
    p->present = km_r_u8(r) != 0;
    if (p->present) {
        p->decision = km_r_str(r);
        if ((p->has_expires = km_r_u8(r) != 0))
            p->expires = (int64_t)km_r_u64(r);
        p->created = (int64_t)km_r_u64(r);
        p->created_elapsed = (int64_t)km_r_u64(r);
        if ((p->has_duration = km_r_u8(r) != 0))
            p->duration = (int64_t)km_r_u64(r);
    }
}

/* ALLOW 1, DENY 2, ASK 3; 0 when the permission is absent or no longer in force */
static int permission_decision(const Permission *p, int64_t now_elapsed, int64_t now_wall)
{
    if (!p->present)
        return 0;
    if (p->has_expires && now_wall >= p->expires)
        return 0;
    if (p->has_duration && (now_elapsed < p->created_elapsed || now_elapsed - p->created_elapsed >= p->duration))
        return 0;
    if (strcasecmp(p->decision, "allow") == 0)
        return 1;
    if (strcasecmp(p->decision, "deny") == 0)
        return 2;
    return strcasecmp(p->decision, "ask") == 0 ? 3 : 0;
}

RustBuffer uniffi_keep_mobile_fn_func_nip55_resolve_decision(RustBuffer exact, RustBuffer generic, RustBuffer count, int64_t now_elapsed, int64_t now_wall, RustCallStatus *st)
{
    (void)st;
    Permission e, g;
    KmReader re = km_reader(exact), rg = km_reader(generic);
    read_permission(&re, &e);
    read_permission(&rg, &g);
    km_buf_free(exact);
    km_buf_free(generic);
    km_buf_free(count);
    int d = permission_decision(&e, now_elapsed, now_wall);
    if (!d)
        d = permission_decision(&g, now_elapsed, now_wall);
    free(e.decision);
    free(g.decision);
    KmWriter w = { 0 };
    km_w_u8(&w, d ? 1 : 0);
    if (d)
        km_w_u32(&w, (uint32_t)d);
    return km_w_done(&w);
}

/* The NIP-55 handler */

static char *opt_str_r(KmReader *r)
{
    return km_r_u8(r) ? km_r_str(r) : NULL;
}

typedef struct {
    KmObject base;
    uint64_t keep;
} Handler;

static void handler_destroy(void *self)
{
    km_obj_free(((Handler *)self)->keep);
}

uint64_t uniffi_keep_mobile_fn_constructor_nip55handler_new(uint64_t keep, RustCallStatus *st)
{
    (void)st;
    Handler *h = km_obj_new(sizeof(Handler), 5, handler_destroy);
    h->keep = keep;
    return (uint64_t)(uintptr_t)h;
}

RustBuffer uniffi_keep_mobile_fn_method_keepmobile_get_share_info(uint64_t h, RustCallStatus *st);

/* The active share's group key in hex, or NULL when there is no share */
static char *active_pubkey(uint64_t keep, int *threshold)
{
    RustCallStatus cs = { 0 };
    RustBuffer info = uniffi_keep_mobile_fn_method_keepmobile_get_share_info(km_obj_clone(keep), &cs);
    KmReader r = km_reader(info);
    char *key = NULL;
    if (km_r_u8(&r)) {
        free(km_r_str(&r));
        km_r_u16(&r);
        *threshold = km_r_u16(&r);
        km_r_u16(&r);
        key = km_r_str(&r);
    }
    km_buf_free(info);
    return key;
}

/* NIP-01: the event id is SHA-256 over [0,pubkey,created_at,kind,tags,content] */

static void nip01_string(KmWriter *w, const char *s)
{
    km_w_u8(w, '"');
    for (; *s; s++) {
        const char *esc = *s == '"' ? "\\\"" : *s == '\\' ? "\\\\" : *s == '\n' ? "\\n" : *s == '\r' ? "\\r"
            : *s == '\t' ? "\\t" : *s == '\b' ? "\\b" : *s == '\f' ? "\\f" : NULL;
        if (esc)
            km_w_bytes(w, esc, 2);
        else
            km_w_u8(w, (uint8_t)*s);
    }
    km_w_u8(w, '"');
}

/* Re-serializes a tags array (arrays of strings) the NIP-01 way; 0 when it is not one */
static int nip01_tags(KmWriter *w, const char *v)
{
    const char *p = v ? skip_ws(v) : "";
    if (*p != '[')
        return 0;
    km_w_u8(w, '[');
    p = skip_ws(p + 1);
    int first = 1;
    while (*p == '[') {
        if (!first)
            km_w_u8(w, ',');
        first = 0;
        km_w_u8(w, '[');
        p = skip_ws(p + 1);
        int first_item = 1;
        while (*p == '"') {
            char *item = km_json_str(p);
            if (!first_item)
                km_w_u8(w, ',');
            first_item = 0;
            nip01_string(w, item);
            free(item);
            p = skip_ws(skip_string(p));
            if (*p == ',')
                p = skip_ws(p + 1);
        }
        if (*p != ']')
            return 0;
        km_w_u8(w, ']');
        p = skip_ws(p + 1);
        if (*p == ',')
            p = skip_ws(p + 1);
    }
    if (*p != ']')
        return 0;
    km_w_u8(w, ']');
    return 1;
}

/* Signs the event in json with the active 1-of-1 share; the response carries the signature as
 * result and the signed event */
static void sign_locally(uint64_t keep, const char *json, const char *id, RustBuffer *out, RustCallStatus *st)
{
    uint8_t secret[32], group[32], digest[32], sig[64];
    int threshold;
    char pubkey[65], idhex[65], sighex[129], num[32];
    uint32_t kind;
    const char *ts = km_json_get(json, "created_at");
    char *content = km_json_str(km_json_get(json, "content")), *given = km_json_str(km_json_get(json, "pubkey"));
    KmWriter tags = { 0 }, ser = { 0 };
    if (!km_active_secret(keep, secret, group, &threshold)) {
        km_error_plain(st, KM_ERR_NOT_INITIALIZED);
    } else if (!km_json_uint(km_json_get(json, "kind"), &kind) || !content || !nip01_tags(&tags, km_json_get(json, "tags"))) {
        km_error(st, KM_ERR_INVALID_INPUT, "not an unsigned event");
    } else {
        km_hex_encode(group, 32, pubkey);
        if (given && strcasecmp(given, pubkey) != 0) {
            km_error_plain(st, KM_ERR_PUBKEY_MISMATCH);
        } else {
            long long created = ts && *ts != 'n' ? strtoll(ts, NULL, 10) : (long long)time(NULL);
            km_w_bytes(&ser, "[0,", 3);
            nip01_string(&ser, pubkey);
            km_w_bytes(&ser, num, (size_t)snprintf(num, sizeof num, ",%lld,%u,", created, kind));
            km_w_bytes(&ser, tags.data, tags.len);
            km_w_u8(&ser, ',');
            nip01_string(&ser, content);
            km_w_u8(&ser, ']');
            km_sha256(ser.data, ser.len, digest);
            km_hex_encode(digest, 32, idhex);
            if (!km_schnorr_sign(secret, digest, sig)) {
                km_error(st, KM_ERR_FROST, "signing failed");
            } else {
                km_hex_encode(sig, 64, sighex);
                KmWriter ev = { 0 }, w = { 0 };
                km_w_bytes(&ev, "{\"id\":\"", 7);
                km_w_bytes(&ev, idhex, 64);
                km_w_bytes(&ev, "\",\"pubkey\":\"", 12);
                km_w_bytes(&ev, pubkey, 64);
                km_w_bytes(&ev, num, (size_t)snprintf(num, sizeof num, "\",\"created_at\":%lld", created));
                km_w_bytes(&ev, num, (size_t)snprintf(num, sizeof num, ",\"kind\":%u,\"tags\":", kind));
                km_w_bytes(&ev, tags.data, tags.len);
                km_w_bytes(&ev, ",\"content\":", 11);
                nip01_string(&ev, content);
                km_w_bytes(&ev, ",\"sig\":\"", 8);
                km_w_bytes(&ev, sighex, 128);
                km_w_bytes(&ev, "\"}", 2);
                km_w_str(&w, sighex);
                km_w_u8(&w, 1);
                km_w_strn(&w, ev.data, ev.len);
                km_w_u8(&w, 0);
                km_w_u8(&w, id ? 1 : 0);
                if (id)
                    km_w_str(&w, id);
                km_w_u8(&w, 0);
                *out = km_w_done(&w);
                free(ev.data);
            }
        }
    }
    memset(secret, 0, 32);
    free(tags.data);
    free(ser.data);
    free(content);
    free(given);
}

RustBuffer uniffi_keep_mobile_fn_method_nip55handler_handle_request(uint64_t hh, RustBuffer request, RustBuffer calling_package, RustCallStatus *st)
{
    Handler *h = (Handler *)(uintptr_t)hh;
    KmReader r = km_reader(request);
    uint32_t type = km_r_u32(&r);
    char *content = km_r_str(&r);
    free(opt_str_r(&r));         /* pubkey */
    free(km_r_str(&r));          /* returnType */
    free(km_r_str(&r));          /* compressionType */
    free(opt_str_r(&r));         /* callbackUrl */
    char *id = opt_str_r(&r);
    km_buf_free(request);
    km_buf_free(calling_package);
    RustBuffer out = { 0 };
    int threshold = 0;
    char *pubkey = active_pubkey(h->keep, &threshold);
    if (!pubkey) {
        km_error_plain(st, KM_ERR_NOT_INITIALIZED);
    } else if (type == 1) {
        KmWriter w = { 0 };
        km_w_str(&w, pubkey);
        km_w_u8(&w, 0);
        km_w_u8(&w, 0);
        km_w_u8(&w, id ? 1 : 0);
        if (id)
            km_w_str(&w, id);
        km_w_u8(&w, 0);
        out = km_w_done(&w);
    } else if (type == 2 && threshold == 1) {
        sign_locally(h->keep, content, id, &out, st);
    } else if (type >= 2 && type <= 9 && threshold > 1) {
        km_error(st, KM_ERR_NETWORK, "no signing peer reachable");
    } else if (type >= 3 && type <= 9) {
        km_error(st, KM_ERR_NOT_SUPPORTED, "encryption is not available in this build");
    } else {
        km_error(st, KM_ERR_INVALID_INPUT, "unknown request type");
    }
    free(pubkey);
    free(id);
    free(content);
    km_obj_free(hh);
    return out;
}

/* NIP-55's URI form: nostrsigner:<content>?type=...&id=...&current_user=...&pubkey=...
 * &compressionType=...&returnType=...&callbackUrl=...&permissions=..., each part URL-encoded */

static char *url_decode(const char *s, size_t n)
{
    char *out = malloc(n + 1);
    size_t k = 0;
    for (size_t i = 0; i < n; i++) {
        if (s[i] == '%' && i + 2 < n && isxdigit((unsigned char)s[i + 1]) && isxdigit((unsigned char)s[i + 2])) {
            char hex[3] = { s[i + 1], s[i + 2], 0 };
            out[k++] = (char)strtol(hex, NULL, 16);
            i += 2;
        } else {
            out[k++] = s[i];
        }
    }
    out[k] = 0;
    return out;
}

/* The decoded value of the query parameter name, or NULL */
static char *query_param(const char *query, const char *name)
{
    size_t nl = strlen(name);
    for (const char *p = query; p && *p; p = strchr(p, '&') ? strchr(p, '&') + 1 : NULL) {
        const char *end = strchr(p, '&');
        size_t len = end ? (size_t)(end - p) : strlen(p);
        if (len > nl && strncmp(p, name, nl) == 0 && p[nl] == '=')
            return url_decode(p + nl + 1, len - nl - 1);
    }
    return NULL;
}

static void w_opt(KmWriter *w, const char *s)
{
    km_w_u8(w, s ? 1 : 0);
    if (s)
        km_w_str(w, s);
}

RustBuffer uniffi_keep_mobile_fn_method_nip55handler_parse_intent_uri(uint64_t hh, RustBuffer intent_uri, RustCallStatus *st)
{
    char *uri = km_take_str(intent_uri);
    RustBuffer out = { 0 };
    km_obj_free(hh);
    if (strncmp(uri, "nostrsigner:", 12) != 0) {
        km_error(st, KM_ERR_INVALID_INPUT, "not a nostrsigner: URI");
        free(uri);
        return out;
    }
    const char *body = uri + 12, *mark = strchr(body, '?'), *query = mark ? mark + 1 : "";
    char *type = query_param(query, "type");
    int t = request_type_of(type);
    if (!t) {
        km_error(st, KM_ERR_INVALID_INPUT, type ? "unknown request type" : "missing request type");
    } else {
        static const char *OPTIONAL[] = { "callbackUrl", "id", "current_user", "permissions" };
        char *content = url_decode(body, mark ? (size_t)(mark - body) : strlen(body));
        char *pubkey = query_param(query, "pubkey"), *ret = query_param(query, "returnType"),
             *comp = query_param(query, "compressionType");
        KmWriter w = { 0 };
        km_w_u32(&w, (uint32_t)t);
        km_w_str(&w, content);
        w_opt(&w, pubkey);
        km_w_str(&w, ret ? ret : "signature");
        km_w_str(&w, comp ? comp : "none");
        for (int i = 0; i < 4; i++) {
            char *v = query_param(query, OPTIONAL[i]);
            w_opt(&w, v);
            free(v);
        }
        km_w_u8(&w, 0); /* kind */
        km_w_u8(&w, 0); /* scope */
        out = km_w_done(&w);
        free(content);
        free(pubkey);
        free(ret);
        free(comp);
    }
    free(type);
    free(uri);
    return out;
}

/* The result intent's extras as one JSON object of strings: result, id, event, error and the
 * signer's package (NIP-55 get_public_key names it) */
#define SIGNER_PACKAGE "io.privkey.keep"

static void json_field(KmWriter *w, const char *key, const char *value)
{
    if (!value)
        return;
    km_w_u8(w, w->len > 1 ? ',' : '{');
    nip01_string(w, key);
    km_w_u8(w, ':');
    nip01_string(w, value);
}

RustBuffer uniffi_keep_mobile_fn_method_nip55handler_build_result_intent(uint64_t hh, RustBuffer response, RustBuffer calling_package, RustCallStatus *st)
{
    (void)st;
    KmReader r = km_reader(response);
    char *result = km_r_str(&r), *event = opt_str_r(&r), *error = opt_str_r(&r), *id = opt_str_r(&r);
    km_buf_free(response);
    km_buf_free(calling_package);
    km_obj_free(hh);
    KmWriter w = { 0 };
    json_field(&w, "result", result);
    json_field(&w, "id", id);
    json_field(&w, "event", event);
    json_field(&w, "error", error);
    json_field(&w, "package", SIGNER_PACKAGE);
    km_w_u8(&w, '}');
    free(result);
    free(event);
    free(error);
    free(id);
    return km_w_done(&w);
}

/* A batch's results extra: a JSON array with one such object per response, in request order */
RustBuffer uniffi_keep_mobile_fn_method_nip55handler_serialize_batch_results(uint64_t hh, RustBuffer results, RustCallStatus *st)
{
    (void)st;
    KmReader r = km_reader(results);
    uint32_t n = km_r_count(&r);
    KmWriter w = { 0 };
    km_w_u8(&w, '[');
    for (uint32_t i = 0; i < n; i++) {
        char *result = km_r_str(&r), *event = opt_str_r(&r), *error = opt_str_r(&r), *id = opt_str_r(&r);
        km_r_u8(&r); /* rejected */
        KmWriter o = { 0 };
        json_field(&o, "package", SIGNER_PACKAGE);
        json_field(&o, "result", result);
        json_field(&o, "id", id);
        json_field(&o, "event", event);
        json_field(&o, "error", error);
        km_w_u8(&o, '}');
        if (i)
            km_w_u8(&w, ',');
        km_w_bytes(&w, o.data, o.len);
        free(o.data);
        free(result);
        free(event);
        free(error);
        free(id);
    }
    km_w_u8(&w, ']');
    km_buf_free(results);
    km_obj_free(hh);
    return km_w_done(&w);
}

int8_t uniffi_keep_mobile_fn_func_is_sensitive_kind(int32_t kind, RustCallStatus *st);

/* Decides a request from the app's Nip55DecisionInputs: a Reject (reason, retire caller) for an
 * unverified caller, a locked app, a stored deny, a rate or velocity limit; AutoApprove for a
 * stored allow, the AUTO policy, or BASIC unless a SIGN_EVENT's kind is sensitive or negative (it
 * is approved one time only); else RequireUi, explicit approval on the screen */
RustBuffer uniffi_keep_mobile_fn_method_nip55handler_evaluate_request(uint64_t hh, RustBuffer inputs, RustCallStatus *st)
{
    KmReader r = km_reader(inputs);
    free(km_r_str(&r)); /* packageName */
    int verified = km_r_u8(&r), locked = km_r_u8(&r);
    uint32_t type = km_r_u32(&r);
    char *json = km_r_str(&r);
    int within_limit = km_r_u8(&r);
    uint32_t velocity = km_r_u32(&r);
    for (uint32_t n = km_r_count(&r); n; n--)
        free(km_r_str(&r)); /* relayWhitelist */
    km_r_u8(&r); /* relayWhitelistReadFailed */
    uint32_t policy = km_r_u32(&r); /* SignPolicySelection: MANUAL, BASIC, AUTO */
    km_r_u8(&r); /* isOptedIn */
    if (km_r_u8(&r)) { /* optInRateCheck: Allowed carries five counts, CoolingOff and LimitStateUnreadable a time */
        uint32_t tag = km_r_u32(&r);
        for (int i = 0; tag == 1 && i < 5; i++)
            km_r_u32(&r);
        if (tag == 5 || tag == 7)
            km_r_u64(&r);
    }
    km_r_u8(&r); /* hasSignedKindBefore */
    if (km_r_u8(&r))
        km_r_u64(&r); /* appAgeMs */
    km_r_u32(&r); /* currentHour */
    if (km_r_u8(&r))
        km_r_u8(&r); /* appExpired */
    km_r_u8(&r); /* permissionLookupOk */
    Permission e, g;
    read_permission(&r, &e);
    read_permission(&r, &g);
    int64_t now_elapsed = (int64_t)km_r_u64(&r), now_wall = (int64_t)km_r_u64(&r);
    km_buf_free(inputs);
    km_obj_free(hh);
    int d = permission_decision(&e, now_elapsed, now_wall);
    if (!d)
        d = permission_decision(&g, now_elapsed, now_wall);
    const char *k = km_json_get(json, "kind");
    uint32_t kind;
    int one_time = type == 2 && k && (*k == '-' || (km_json_uint(k, &kind) && uniffi_keep_mobile_fn_func_is_sensitive_kind((int32_t)kind, st)));
    const char *reason = !verified ? "caller_unverified" : locked ? "locked" : d == 2 ? "deny"
        : !within_limit ? "rate_limited" : velocity != 1 ? "velocity_blocked" : NULL;
    KmWriter w = { 0 };
    if (reason) {
        km_w_u32(&w, 2);
        km_w_str(&w, reason);
        km_w_u8(&w, 0);
    } else if (d == 1 || policy == 3 || (policy == 2 && !one_time)) {
        km_w_u32(&w, 1);
    } else {
        /* RequireUi with SigningAuthLevel EXPLICIT (4), and the risk: score, factors (a sensitive
         * kind, SENSITIVE_EVENT_KIND 1, weighs 30 as in assess_signing_risk), the same level */
        km_w_u32(&w, 4);
        km_w_u32(&w, 4);
        km_w_u32(&w, one_time ? 30 : 0);
        km_w_u32(&w, one_time ? 1 : 0);
        if (one_time)
            km_w_u32(&w, 1);
        km_w_u32(&w, 4);
    }
    free(json);
    free(e.decision);
    free(g.decision);
    return km_w_done(&w);
}

/* Signing risk: weighted factors of the request, and the authentication the score calls for
 * against the caller's threshold */

RustBuffer uniffi_keep_mobile_fn_func_assess_signing_risk(RustBuffer context, uint32_t recent_count, uint32_t threshold, RustCallStatus *st)
{
    KmReader r = km_reader(context);
    uint32_t op = km_r_u32(&r);
    free(km_r_str(&r)); /* package */
    int has_kind = km_r_u8(&r) != 0;
    uint32_t kind = has_kind ? km_r_u32(&r) : 0;
    int first_kind = km_r_u8(&r) != 0;
    int has_age = km_r_u8(&r) != 0;
    uint64_t age = has_age ? km_r_u64(&r) : 0;
    km_buf_free(context);
    time_t now = time(NULL);
    struct tm tm;
    int hour = gmtime_r(&now, &tm) ? tm.tm_hour : 12;
    struct {
        int on, weight;
    } f[7] = {
        { has_kind && uniffi_keep_mobile_fn_func_is_sensitive_kind((int32_t)kind, st), 30 },
        { op == 4 || op == 6 || op == 8 || op == 9, 20 }, /* decryption */
        { hour >= 1 && hour < 5, 10 },
        { recent_count >= 10, 25 },
        { has_age && age < 3600, 15 },
        { !has_age, 10 },
        { first_kind, 10 },
    };
    uint32_t score = 0, count = 0;
    KmWriter w = { 0 };
    km_w_u32(&w, 0);
    km_w_u32(&w, 0);
    for (int i = 0; i < 7; i++)
        if (f[i].on) {
            score += (uint32_t)f[i].weight;
            km_w_u32(&w, (uint32_t)i + 1);
            count++;
        }
    if (score > 100)
        score = 100;
    uint32_t auth = score * 2 < threshold ? 1 : score < threshold ? 2 : score < threshold + 30 ? 3 : 4;
    km_w_u32(&w, auth);
    for (int i = 0; i < 4; i++) {
        w.data[i] = (uint8_t)(score >> (24 - 8 * i));
        w.data[4 + i] = (uint8_t)(count >> (24 - 8 * i));
    }
    return km_w_done(&w);
}
