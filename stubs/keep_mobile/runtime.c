/*
 * Stand-in for the app's native core keep_mobile (not the real core): buffers, the wire format,
 * errors, object handles and the registered callback vtables.
 */
#include <stdlib.h>
#include <string.h>
#include "keep_mobile.h"

const void *km_vt_approvercallbacks, *km_vt_auditstorage, *km_vt_bunkercallbacks,
    *km_vt_descriptorcallbacks, *km_vt_dkgprogresscallback, *km_vt_healthcallbacks,
    *km_vt_keepstatecallback, *km_vt_securestorage, *km_vt_signingauditstorage,
    *km_vt_signingratelimiterstorage, *km_vt_signpolicyselectionstorage;

RustBuffer km_buf_new(size_t capacity)
{
    RustBuffer b = { (int64_t)capacity, 0, NULL };
    b.data = malloc(capacity ? capacity : 1);
    return b;
}

void km_buf_free(RustBuffer buf)
{
    free(buf.data);
}

RustBuffer km_buf_copy(const void *data, size_t len)
{
    RustBuffer b = km_buf_new(len);
    if (len)
        memcpy(b.data, data, len);
    b.len = (int64_t)len;
    return b;
}

RustBuffer km_buf_str(const char *s)
{
    return km_buf_copy(s, s ? strlen(s) : 0);
}

/* As in UniFFI, a new buffer is zero-filled and already len bytes long: the caller writes into it */
RustBuffer ffi_keep_mobile_rustbuffer_alloc(uint64_t size, RustCallStatus *st)
{
    (void)st;
    RustBuffer b = km_buf_new(size);
    memset(b.data, 0, size ? size : 1);
    b.len = (int64_t)size;
    return b;
}

RustBuffer ffi_keep_mobile_rustbuffer_from_bytes(ForeignBytes bytes, RustCallStatus *st)
{
    (void)st;
    return km_buf_copy(bytes.data, bytes.len > 0 ? (size_t)bytes.len : 0);
}

void ffi_keep_mobile_rustbuffer_free(RustBuffer buf, RustCallStatus *st)
{
    (void)st;
    km_buf_free(buf);
}

RustBuffer ffi_keep_mobile_rustbuffer_reserve(RustBuffer buf, uint64_t additional, RustCallStatus *st)
{
    (void)st;
    size_t need = (size_t)buf.len + additional;
    if ((size_t)buf.capacity < need) {
        buf.data = realloc(buf.data, need ? need : 1);
        buf.capacity = (int64_t)need;
    }
    return buf;
}

/* Writer */

void km_w_bytes(KmWriter *w, const void *p, size_t n)
{
    if (w->len + n > w->cap) {
        size_t cap = w->cap ? w->cap : 64;
        while (cap < w->len + n)
            cap *= 2;
        w->data = realloc(w->data, cap);
        w->cap = cap;
    }
    if (n)
        memcpy(w->data + w->len, p, n);
    w->len += n;
}

void km_w_u8(KmWriter *w, uint8_t v)
{
    km_w_bytes(w, &v, 1);
}

void km_w_u16(KmWriter *w, uint16_t v)
{
    uint8_t b[2] = { v >> 8, v };
    km_w_bytes(w, b, 2);
}

void km_w_u32(KmWriter *w, uint32_t v)
{
    uint8_t b[4] = { v >> 24, v >> 16, v >> 8, v };
    km_w_bytes(w, b, 4);
}

void km_w_u64(KmWriter *w, uint64_t v)
{
    km_w_u32(w, (uint32_t)(v >> 32));
    km_w_u32(w, (uint32_t)v);
}

void km_w_strn(KmWriter *w, const void *s, size_t n)
{
    km_w_u32(w, (uint32_t)n);
    km_w_bytes(w, s, n);
}

void km_w_str(KmWriter *w, const char *s)
{
    km_w_strn(w, s ? s : "", s ? strlen(s) : 0);
}

RustBuffer km_w_done(KmWriter *w)
{
    RustBuffer b = { (int64_t)w->cap, (int64_t)w->len, w->data };
    if (!b.data)
        b = km_buf_new(0);
    w->data = NULL;
    w->len = w->cap = 0;
    return b;
}

/* Reader */

KmReader km_reader(RustBuffer buf)
{
    KmReader r = { buf.data, buf.len > 0 ? (size_t)buf.len : 0, 0, 1 };
    return r;
}

static const uint8_t *take(KmReader *r, size_t n)
{
    if (!r->ok || r->len - r->pos < n) {
        r->ok = 0;
        return NULL;
    }
    const uint8_t *p = r->data + r->pos;
    r->pos += n;
    return p;
}

uint8_t km_r_u8(KmReader *r)
{
    const uint8_t *p = take(r, 1);
    return p ? p[0] : 0;
}

uint16_t km_r_u16(KmReader *r)
{
    const uint8_t *p = take(r, 2);
    return p ? (uint16_t)(p[0] << 8 | p[1]) : 0;
}

uint32_t km_r_u32(KmReader *r)
{
    const uint8_t *p = take(r, 4);
    return p ? (uint32_t)p[0] << 24 | (uint32_t)p[1] << 16 | (uint32_t)p[2] << 8 | p[3] : 0;
}

uint64_t km_r_u64(KmReader *r)
{
    uint64_t hi = km_r_u32(r);
    return hi << 32 | km_r_u32(r);
}

uint8_t *km_r_bytes(KmReader *r, size_t *len)
{
    uint32_t n = km_r_u32(r);
    const uint8_t *p = take(r, n);
    uint8_t *out = malloc(p ? n + 1 : 1);
    if (p)
        memcpy(out, p, n);
    out[p ? n : 0] = 0;
    if (len)
        *len = p ? n : 0;
    return out;
}

uint32_t km_r_count(KmReader *r)
{
    uint32_t n = km_r_u32(r);
    if (n > r->len - r->pos) {
        r->ok = 0;
        return 0;
    }
    return n;
}

char *km_r_str(KmReader *r)
{
    return (char *)km_r_bytes(r, NULL);
}

char *km_take_str(RustBuffer buf)
{
    size_t n = buf.len > 0 ? (size_t)buf.len : 0;
    char *s = malloc(n + 1);
    if (n)
        memcpy(s, buf.data, n);
    s[n] = 0;
    km_buf_free(buf);
    return s;
}

/* Errors */

void km_error(RustCallStatus *st, int32_t tag, const char *msg)
{
    KmWriter w = { 0 };
    km_w_u32(&w, (uint32_t)tag);
    if (msg)
        km_w_str(&w, msg);
    st->code = 1;
    st->error_buf = km_w_done(&w);
}

void km_error_plain(RustCallStatus *st, int32_t tag)
{
    km_error(st, tag, NULL);
}

/* Objects */

void *km_obj_new(size_t size, int kind, void (*destroy)(void *self))
{
    KmObject *o = calloc(1, size < sizeof(KmObject) ? sizeof(KmObject) : size);
    o->refs = 1;
    o->kind = kind;
    o->destroy = destroy;
    return o;
}

uint64_t km_obj_clone(uint64_t handle)
{
    if (handle)
        __atomic_add_fetch(&((KmObject *)(uintptr_t)handle)->refs, 1, __ATOMIC_SEQ_CST);
    return handle;
}

void km_obj_free(uint64_t handle)
{
    KmObject *o = (KmObject *)(uintptr_t)handle;
    if (o && __atomic_sub_fetch(&o->refs, 1, __ATOMIC_SEQ_CST) == 0) {
        if (o->destroy)
            o->destroy(o);
        free(o);
    }
}
