/*
 * Stand-in for the app's native core keep_mobile (not the real core): the PSBT parser. It checks
 * a PSBT's structure (magic, key-value maps, the unsigned transaction or the version 2 counts),
 * counts its inputs and outputs, and gives the bytes back as they came.
 */
#include <stdlib.h>
#include <string.h>
#include "keep_mobile.h"

#define KM_ERR_PSBT 21

typedef struct {
    KmObject base;
    uint8_t *bytes;
    size_t len;
    uint32_t inputs, outputs;
    char *network, *descriptor;
} Psbt;

static void psbt_destroy(void *self)
{
    Psbt *p = self;
    free(p->bytes);
    free(p->network);
    free(p->descriptor);
}

typedef struct {
    const uint8_t *d;
    size_t n, pos;
    int ok;
} Cur;

static const uint8_t *take(Cur *c, size_t n)
{
    if (!c->ok || c->n - c->pos < n) {
        c->ok = 0;
        return NULL;
    }
    c->pos += n;
    return c->d + c->pos - n;
}

static uint64_t varint(Cur *c)
{
    const uint8_t *p = take(c, 1);
    if (!p)
        return 0;
    int width = *p == 0xfd ? 2 : *p == 0xfe ? 4 : *p == 0xff ? 8 : 0;
    if (!width)
        return *p;
    const uint8_t *q = take(c, (size_t)width);
    uint64_t v = 0;
    for (int i = width - 1; q && i >= 0; i--)
        v = v << 8 | q[i];
    return v;
}

/* Walks one map; the unsigned transaction (global key 0x00) and the v2 counts (0x04, 0x05) are
 * noted when is_global */
static int walk_map(Cur *c, int is_global, Cur *tx, uint64_t *v2_inputs, uint64_t *v2_outputs)
{
    while (c->ok) {
        uint64_t kl = varint(c);
        if (kl == 0)
            return c->ok;
        const uint8_t *key = take(c, (size_t)kl);
        uint64_t vl = varint(c);
        const uint8_t *val = take(c, (size_t)vl);
        if (!c->ok || kl > c->n || vl > c->n)
            return 0;
        if (is_global && key[0] == 0x00 && kl == 1) {
            tx->d = val;
            tx->n = (size_t)vl;
            tx->pos = 0;
            tx->ok = 1;
        } else if (is_global && (key[0] == 0x04 || key[0] == 0x05) && kl == 1) {
            Cur v = { val, (size_t)vl, 0, 1 };
            *(key[0] == 0x04 ? v2_inputs : v2_outputs) = varint(&v);
        }
    }
    return 0;
}

static int parse(Psbt *p)
{
    Cur c = { p->bytes, p->len, 0, 1 }, tx = { 0 };
    const uint8_t *magic = take(&c, 5);
    uint64_t in2 = (uint64_t)-1, out2 = (uint64_t)-1;
    if (!magic || memcmp(magic, "psbt\xff", 5) != 0 || !walk_map(&c, 1, &tx, &in2, &out2))
        return 0;
    uint64_t ins, outs;
    if (tx.ok) {
        take(&tx, 4);
        ins = varint(&tx);
        for (uint64_t i = 0; i < ins && tx.ok; i++) {
            take(&tx, 36);
            take(&tx, (size_t)varint(&tx));
            take(&tx, 4);
        }
        outs = varint(&tx);
        for (uint64_t i = 0; i < outs && tx.ok; i++) {
            take(&tx, 8);
            take(&tx, (size_t)varint(&tx));
        }
        take(&tx, 4);
        if (!tx.ok || tx.pos != tx.n)
            return 0;
    } else if (in2 != (uint64_t)-1 && out2 != (uint64_t)-1) {
        ins = in2;
        outs = out2;
    } else {
        return 0;
    }
    if (ins > 0xffff || outs > 0xffff)
        return 0;
    for (uint64_t i = 0; i < ins + outs; i++)
        if (!walk_map(&c, 0, NULL, NULL, NULL))
            return 0;
    p->inputs = (uint32_t)ins;
    p->outputs = (uint32_t)outs;
    return c.pos == c.n;
}

static uint64_t psbt_new(uint8_t *bytes, size_t len, RustCallStatus *st)
{
    Psbt *p = km_obj_new(sizeof(Psbt), 9, psbt_destroy);
    p->bytes = bytes;
    p->len = len;
    if (!parse(p)) {
        km_obj_free((uint64_t)(uintptr_t)p);
        km_error(st, KM_ERR_PSBT, "not a valid PSBT");
        return 0;
    }
    return (uint64_t)(uintptr_t)p;
}

static int b64val(char c)
{
    if (c >= 'A' && c <= 'Z')
        return c - 'A';
    if (c >= 'a' && c <= 'z')
        return c - 'a' + 26;
    if (c >= '0' && c <= '9')
        return c - '0' + 52;
    return c == '+' ? 62 : c == '/' ? 63 : -1;
}

uint64_t uniffi_keep_mobile_fn_constructor_psbtparser_from_base64(RustBuffer base64, RustCallStatus *st)
{
    char *s = km_take_str(base64);
    size_t n = strlen(s), k = 0;
    uint8_t *out = malloc(n * 3 / 4 + 3);
    uint32_t acc = 0;
    int bits = 0, bad = 0, pad = 0;
    for (size_t i = 0; i < n && !bad; i++) {
        if (s[i] == '=') {
            pad++;
            continue;
        }
        int v = b64val(s[i]);
        if (v < 0 || pad) {
            bad = !(s[i] == '\n' || s[i] == '\r' || s[i] == ' ') || pad;
            continue;
        }
        acc = acc << 6 | (uint32_t)v;
        bits += 6;
        if (bits >= 8) {
            bits -= 8;
            out[k++] = (uint8_t)(acc >> bits);
        }
    }
    free(s);
    if (bad) {
        free(out);
        km_error(st, KM_ERR_PSBT, "not base64");
        return 0;
    }
    return psbt_new(out, k, st);
}

uint64_t uniffi_keep_mobile_fn_constructor_psbtparser_from_bytes(RustBuffer data, RustCallStatus *st)
{
    KmReader r = km_reader(data);
    size_t n;
    uint8_t *bytes = km_r_bytes(&r, &n);
    km_buf_free(data);
    return psbt_new(bytes, n, st);
}

static Psbt *psbt_of(uint64_t h)
{
    return (Psbt *)(uintptr_t)h;
}

uint32_t uniffi_keep_mobile_fn_method_psbtparser_get_input_count(uint64_t h, RustCallStatus *st)
{
    (void)st;
    uint32_t n = psbt_of(h)->inputs;
    km_obj_free(h);
    return n;
}

uint32_t uniffi_keep_mobile_fn_method_psbtparser_get_output_count(uint64_t h, RustCallStatus *st)
{
    (void)st;
    uint32_t n = psbt_of(h)->outputs;
    km_obj_free(h);
    return n;
}

RustBuffer uniffi_keep_mobile_fn_method_psbtparser_to_bytes(uint64_t h, RustCallStatus *st)
{
    (void)st;
    Psbt *p = psbt_of(h);
    KmWriter w = { 0 };
    km_w_strn(&w, p->bytes, p->len);
    km_obj_free(h);
    return km_w_done(&w);
}

RustBuffer uniffi_keep_mobile_fn_method_psbtparser_to_base64(uint64_t h, RustCallStatus *st)
{
    static const char B64[] = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
    (void)st;
    Psbt *p = psbt_of(h);
    KmWriter w = { 0 };
    for (size_t i = 0; i < p->len; i += 3) {
        uint32_t v = (uint32_t)p->bytes[i] << 16 | (i + 1 < p->len ? (uint32_t)p->bytes[i + 1] << 8 : 0) |
            (i + 2 < p->len ? p->bytes[i + 2] : 0);
        km_w_u8(&w, (uint8_t)B64[v >> 18 & 63]);
        km_w_u8(&w, (uint8_t)B64[v >> 12 & 63]);
        km_w_u8(&w, i + 1 < p->len ? (uint8_t)B64[v >> 6 & 63] : '=');
        km_w_u8(&w, i + 2 < p->len ? (uint8_t)B64[v & 63] : '=');
    }
    km_obj_free(h);
    return km_w_done(&w);
}

/* A new parser over the same PSBT, with the network or the wallet descriptor set */
static uint64_t derive(Psbt *p, const char *network, const char *descriptor)
{
    Psbt *q = km_obj_new(sizeof(Psbt), 9, psbt_destroy);
    q->bytes = malloc(p->len ? p->len : 1);
    memcpy(q->bytes, p->bytes, p->len);
    q->len = p->len;
    q->inputs = p->inputs;
    q->outputs = p->outputs;
    q->network = strdup(network ? network : p->network ? p->network : "bitcoin");
    q->descriptor = descriptor ? strdup(descriptor) : p->descriptor ? strdup(p->descriptor) : NULL;
    return (uint64_t)(uintptr_t)q;
}

uint64_t uniffi_keep_mobile_fn_method_psbtparser_set_network(uint64_t h, RustBuffer network, RustCallStatus *st)
{
    char *net = km_take_str(network);
    uint64_t out = 0;
    if (strcmp(net, "bitcoin") && strcmp(net, "mainnet") && strcmp(net, "testnet") && strcmp(net, "signet") && strcmp(net, "regtest"))
        km_error(st, KM_ERR_INVALID_INPUT, "unknown network");
    else
        out = derive(psbt_of(h), net, NULL);
    free(net);
    km_obj_free(h);
    return out;
}

uint64_t uniffi_keep_mobile_fn_method_psbtparser_with_wallet_descriptor(uint64_t h, RustBuffer descriptor, RustCallStatus *st)
{
    char *d = km_take_str(descriptor);
    uint64_t out = 0;
    if (!*d)
        km_error(st, KM_ERR_INVALID_INPUT, "empty descriptor");
    else
        out = derive(psbt_of(h), NULL, d);
    free(d);
    km_obj_free(h);
    return out;
}
