/*
 * Stand-in for the app's native core keep_mobile (not the real core): hex and bech32, and the
 * format and check functions, each computed from its input.
 */
#include <ctype.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <time.h>
#include "keep_mobile.h"

static const char HEX[] = "0123456789abcdef";
static const char CHARSET[] = "qpzry9x8gf2tvdw0s3jn54khce6mua7l";

void km_hex_encode(const uint8_t *in, size_t n, char *out)
{
    for (size_t i = 0; i < n; i++) {
        out[2 * i] = HEX[in[i] >> 4];
        out[2 * i + 1] = HEX[in[i] & 15];
    }
    out[2 * n] = 0;
}

static int hexval(char c)
{
    if (c >= '0' && c <= '9')
        return c - '0';
    if (c >= 'a' && c <= 'f')
        return c - 'a' + 10;
    if (c >= 'A' && c <= 'F')
        return c - 'A' + 10;
    return -1;
}

int km_hex_decode(const char *hex, uint8_t *out, size_t n)
{
    if (strlen(hex) != 2 * n)
        return 0;
    for (size_t i = 0; i < n; i++) {
        int hi = hexval(hex[2 * i]), lo = hexval(hex[2 * i + 1]);
        if (hi < 0 || lo < 0)
            return 0;
        out[i] = (uint8_t)(hi << 4 | lo);
    }
    return 1;
}

static uint32_t polymod(const uint8_t *v, size_t n)
{
    static const uint32_t gen[5] = { 0x3b6a57b2, 0x26508e6d, 0x1ea119fa, 0x3d4233dd, 0x2a1462b3 };
    uint32_t chk = 1;
    for (size_t i = 0; i < n; i++) {
        uint8_t top = chk >> 25;
        chk = (chk & 0x1ffffff) << 5 ^ v[i];
        for (int j = 0; j < 5; j++)
            if (top >> j & 1)
                chk ^= gen[j];
    }
    return chk;
}

/* hrp expanded, then the 5-bit values; returns the count */
static size_t expand(const char *hrp, const uint8_t *data5, size_t n5, uint8_t *v)
{
    size_t h = strlen(hrp), k = 0;
    for (size_t i = 0; i < h; i++)
        v[k++] = (uint8_t)hrp[i] >> 5;
    v[k++] = 0;
    for (size_t i = 0; i < h; i++)
        v[k++] = hrp[i] & 31;
    memcpy(v + k, data5, n5);
    return k + n5;
}

char *km_bech32_encode(const char *hrp, const uint8_t *data, size_t len)
{
    size_t n5 = (len * 8 + 4) / 5, h = strlen(hrp);
    uint8_t *d5 = calloc(n5 + 6, 1), *v = malloc(2 * h + 1 + n5 + 6);
    uint32_t acc = 0;
    int bits = 0;
    size_t k = 0;
    for (size_t i = 0; i < len; i++) {
        acc = acc << 8 | data[i];
        bits += 8;
        while (bits >= 5) {
            bits -= 5;
            d5[k++] = acc >> bits & 31;
        }
    }
    if (bits)
        d5[k++] = acc << (5 - bits) & 31;
    size_t vn = expand(hrp, d5, k, v);
    memset(v + vn, 0, 6);
    uint32_t mod = polymod(v, vn + 6) ^ 1;
    for (int i = 0; i < 6; i++)
        d5[k + i] = mod >> (5 * (5 - i)) & 31;
    char *out = malloc(h + 1 + k + 6 + 1);
    memcpy(out, hrp, h);
    out[h] = '1';
    for (size_t i = 0; i < k + 6; i++)
        out[h + 1 + i] = CHARSET[d5[i]];
    out[h + 1 + k + 6] = 0;
    free(d5);
    free(v);
    return out;
}

int km_bech32_decode(const char *s, char *hrp, size_t hrp_cap, uint8_t *out, size_t cap, size_t *len)
{
    size_t n = strlen(s);
    const char *sep = strrchr(s, '1');
    if (!sep || sep == s || (size_t)(s + n - sep - 1) < 6 || (size_t)(sep - s) >= hrp_cap)
        return 0;
    int lower = 0, upper = 0;
    for (size_t i = 0; i < n; i++) {
        if (s[i] < 33 || s[i] > 126)
            return 0;
        lower |= islower((unsigned char)s[i]) != 0;
        upper |= isupper((unsigned char)s[i]) != 0;
    }
    if (lower && upper)
        return 0;
    size_t h = (size_t)(sep - s), n5 = n - h - 1;
    for (size_t i = 0; i < h; i++)
        hrp[i] = (char)tolower((unsigned char)s[i]);
    hrp[h] = 0;
    uint8_t *d5 = calloc(n5, 1), *v = malloc(2 * h + 1 + n5);
    int ok = 1;
    for (size_t i = 0; i < n5 && ok; i++) {
        const char *p = strchr(CHARSET, tolower((unsigned char)sep[1 + i]));
        ok = p && *p;
        d5[i] = ok ? (uint8_t)(p - CHARSET) : 0;
    }
    if (ok)
        ok = polymod(v, expand(hrp, d5, n5, v)) == 1;
    uint32_t acc = 0;
    int bits = 0;
    size_t k = 0;
    for (size_t i = 0; ok && i < n5 - 6; i++) {
        acc = acc << 5 | d5[i];
        bits += 5;
        if (bits >= 8) {
            bits -= 8;
            if (k == cap)
                ok = 0;
            else
                out[k++] = acc >> bits & 0xff;
        }
    }
    if (ok && (bits >= 5 || (acc & ((1u << bits) - 1))))
        ok = 0;
    free(d5);
    free(v);
    *len = k;
    return ok;
}

/* Exported functions */

static int is_hex64(const char *s)
{
    uint8_t b[32];
    return km_hex_decode(s, b, 32);
}

int8_t uniffi_keep_mobile_fn_func_is_hex_64(RustBuffer s, RustCallStatus *st)
{
    (void)st;
    char *str = km_take_str(s);
    int r = is_hex64(str);
    free(str);
    return (int8_t)r;
}

int8_t uniffi_keep_mobile_fn_func_is_valid_bech32_char(RustBuffer c, RustCallStatus *st)
{
    (void)st;
    char *str = km_take_str(c);
    int r = strlen(str) == 1 && strchr(CHARSET, tolower((unsigned char)str[0])) != NULL;
    free(str);
    return (int8_t)r;
}

int8_t uniffi_keep_mobile_fn_func_is_valid_nsec_format(RustBuffer s, RustCallStatus *st)
{
    (void)st;
    char *str = km_take_str(s), hrp[8];
    uint8_t key[32];
    size_t len = 0;
    int r = km_bech32_decode(str, hrp, sizeof hrp, key, sizeof key, &len) && len == 32 &&
        strcmp(hrp, "nsec") == 0 && km_scalar_valid(key);
    memset(key, 0, sizeof key);
    memset(str, 0, strlen(str));
    free(str);
    return (int8_t)r;
}

RustBuffer uniffi_keep_mobile_fn_func_hex_to_npub(RustBuffer hex, RustCallStatus *st)
{
    (void)st;
    char *str = km_take_str(hex);
    uint8_t key[32];
    KmWriter w = { 0 }; /* Option<String>: none when the input is not a 64-digit hex key */
    int ok = km_hex_decode(str, key, 32);
    km_w_u8(&w, ok ? 1 : 0);
    if (ok) {
        char *npub = km_bech32_encode("npub", key, 32);
        km_w_str(&w, npub);
        free(npub);
    }
    free(str);
    return km_w_done(&w);
}

/* Counts UTF-8 code points; byte offset of code point i */
static size_t chars(const char *s)
{
    size_t n = 0;
    for (; *s; s++)
        n += ((unsigned char)*s & 0xc0) != 0x80;
    return n;
}

static size_t offset(const char *s, size_t i)
{
    size_t k = 0, n = 0;
    while (s[k] && n < i) {
        k++;
        while (((unsigned char)s[k] & 0xc0) == 0x80)
            k++;
        n++;
    }
    return k;
}

/* The first head and last tail code points of s joined by an ellipsis, when s is longer */
static char *shorten(const char *s, size_t head, size_t tail)
{
    size_t n = chars(s);
    if (n <= head + tail)
        return strdup(s);
    size_t h = offset(s, head), t = offset(s, n - tail), len = strlen(s);
    char *out = malloc(h + 3 + (len - t) + 1);
    memcpy(out, s, h);
    memcpy(out + h, "\xe2\x80\xa6", 3);
    memcpy(out + h + 3, s + t, len - t);
    out[h + 3 + len - t] = 0;
    return out;
}

RustBuffer uniffi_keep_mobile_fn_func_truncate_str(RustBuffer s, int32_t max_length, int32_t tail_length, RustCallStatus *st)
{
    (void)st;
    char *str = km_take_str(s), *out;
    size_t max = max_length > 0 ? (size_t)max_length : 0, tail = tail_length > 0 ? (size_t)tail_length : 0;
    if (chars(str) <= max)
        out = strdup(str);
    else if (max == 0)
        out = strdup("");
    else {
        if (tail > max - 1)
            tail = max - 1;
        out = shorten(str, max - 1 - tail, tail);
    }
    RustBuffer r = km_buf_str(out);
    free(out);
    free(str);
    return r;
}

RustBuffer uniffi_keep_mobile_fn_func_format_pubkey_display(RustBuffer hex, RustCallStatus *st)
{
    (void)st;
    char *str = km_take_str(hex);
    char *out = is_hex64(str) ? shorten(str, 8, 8) : strdup(str);
    RustBuffer r = km_buf_str(out);
    free(out);
    free(str);
    return r;
}

RustBuffer uniffi_keep_mobile_fn_func_format_event_id_display(RustBuffer event_id, RustBuffer label, RustCallStatus *st)
{
    (void)st;
    char *id = km_take_str(event_id);
    KmReader lr = km_reader(label);
    char *lab = km_r_u8(&lr) ? km_r_str(&lr) : strdup("");
    km_buf_free(label);
    char *shortid = shorten(id, 8, 8);
    size_t n = strlen(lab) + strlen(shortid) + 3;
    char *out = malloc(n);
    if (*lab)
        snprintf(out, n, "%s: %s", lab, shortid);
    else
        snprintf(out, n, "%s", shortid);
    RustBuffer r = km_buf_str(out);
    free(out);
    free(shortid);
    free(id);
    free(lab);
    return r;
}

static RustBuffer format_time(uint64_t secs, const char *fmt)
{
    time_t t = (time_t)(int64_t)secs;
    struct tm tm;
    char out[64];
    if (!gmtime_r(&t, &tm) || !strftime(out, sizeof out, fmt, &tm))
        snprintf(out, sizeof out, "%lld", (long long)(int64_t)secs);
    return km_buf_str(out);
}

RustBuffer uniffi_keep_mobile_fn_func_format_timestamp(uint64_t secs, RustCallStatus *st)
{
    (void)st;
    return format_time(secs, "%Y-%m-%d %H:%M");
}

RustBuffer uniffi_keep_mobile_fn_func_format_timestamp_detailed(uint64_t secs, RustCallStatus *st)
{
    (void)st;
    return format_time(secs, "%Y-%m-%d %H:%M:%S UTC");
}

/* Kinds whose signing changes what others see of the account: metadata, contacts, deletions,
 * relay lists */
static const char *sensitive_kind(uint32_t kind)
{
    switch (kind) {
    case 0:
        return "This changes your public profile.";
    case 3:
        return "This replaces your contact list.";
    case 5:
        return "This deletes events you published.";
    case 10002:
        return "This replaces your relay list.";
    default:
        return NULL;
    }
}

int8_t uniffi_keep_mobile_fn_func_is_sensitive_kind(int32_t kind, RustCallStatus *st)
{
    (void)st;
    return sensitive_kind((uint32_t)kind) != NULL;
}

RustBuffer uniffi_keep_mobile_fn_func_sensitive_kind_warning(int32_t kind, RustCallStatus *st)
{
    (void)st;
    const char *w = sensitive_kind((uint32_t)kind);
    KmWriter wr = { 0 }; /* Option<String> */
    km_w_u8(&wr, w ? 1 : 0);
    if (w)
        km_w_str(&wr, w);
    return km_w_done(&wr);
}

/* The host of a relay URL: scheme, credentials, port and path stripped, lower-cased */
char *km_relay_host(const char *url)
{
    const char *p = strstr(url, "://");
    p = p ? p + 3 : url;
    const char *at = strchr(p, '@'), *end = p + strcspn(p, "/?#");
    if (at && at < end)
        p = at + 1;
    const char *colon = p;
    if (*p == '[') {
        const char *close = memchr(p, ']', (size_t)(end - p));
        colon = close ? close + 1 : end;
    } else {
        colon = memchr(p, ':', (size_t)(end - p));
        colon = colon ? colon : end;
    }
    if (colon > end)
        colon = end;
    size_t n = (size_t)(colon - p);
    char *host = malloc(n + 1);
    for (size_t i = 0; i < n; i++)
        host[i] = (char)tolower((unsigned char)p[i]);
    host[n] = 0;
    while (n && host[n - 1] == '.')
        host[--n] = 0;
    return host;
}

RustBuffer uniffi_keep_mobile_fn_func_nip55_extract_relay_host(RustBuffer relay_url, RustCallStatus *st)
{
    (void)st;
    char *url = km_take_str(relay_url), *host = km_relay_host(url);
    KmWriter w = { 0 }; /* Option<String>: none when the URL has no host */
    km_w_u8(&w, *host ? 1 : 0);
    if (*host)
        km_w_str(&w, host);
    free(host);
    free(url);
    return km_w_done(&w);
}

RustBuffer uniffi_keep_mobile_fn_func_nip55_normalize_relay_host(RustBuffer relay_url, RustCallStatus *st)
{
    return uniffi_keep_mobile_fn_func_nip55_extract_relay_host(relay_url, st);
}

/* Limits of this core */

uint64_t uniffi_keep_mobile_fn_func_nip46_approval_timeout_secs(RustCallStatus *st)
{
    (void)st;
    return 60;
}

uint32_t uniffi_keep_mobile_fn_func_nip55_max_batch_size(RustCallStatus *st)
{
    (void)st;
    return 20;
}
