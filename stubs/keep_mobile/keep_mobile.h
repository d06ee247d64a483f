/*
 * Stand-in for the app's native core keep_mobile (not the real core): shared types and helpers.
 * Follows UniFFI's conventions: RustBuffer {capacity, len, data} by value, RustCallStatus by
 * pointer, big-endian wire format, objects as even non-zero handles with clone/free.
 */
#ifndef KEEP_MOBILE_H
#define KEEP_MOBILE_H

#include <stdint.h>
#include <stddef.h>

typedef struct {
    int64_t capacity;
    int64_t len;
    uint8_t *data;
} RustBuffer;

typedef struct {
    int32_t len;
    const uint8_t *data;
} ForeignBytes;

typedef struct {
    int8_t code;
    RustBuffer error_buf;
} RustCallStatus;

/* Buffers */
RustBuffer km_buf_new(size_t capacity);
void km_buf_free(RustBuffer buf);
RustBuffer km_buf_copy(const void *data, size_t len);
RustBuffer km_buf_str(const char *s);

/* Writer: appends big-endian values to a growing buffer */
typedef struct {
    uint8_t *data;
    size_t len, cap;
} KmWriter;

void km_w_bytes(KmWriter *w, const void *p, size_t n);
void km_w_u8(KmWriter *w, uint8_t v);
void km_w_u16(KmWriter *w, uint16_t v);
void km_w_u32(KmWriter *w, uint32_t v);
void km_w_u64(KmWriter *w, uint64_t v);
void km_w_str(KmWriter *w, const char *s);
void km_w_strn(KmWriter *w, const void *s, size_t n);
RustBuffer km_w_done(KmWriter *w);

/* Reader over a buffer's bytes; fails softly (ok = 0) past the end */
typedef struct {
    const uint8_t *data;
    size_t len, pos;
    int ok;
} KmReader;

KmReader km_reader(RustBuffer buf);
uint8_t km_r_u8(KmReader *r);
uint16_t km_r_u16(KmReader *r);
uint32_t km_r_u32(KmReader *r);
uint64_t km_r_u64(KmReader *r);
char *km_r_str(KmReader *r);
uint8_t *km_r_bytes(KmReader *r, size_t *len);

/* A top-level String argument: raw UTF-8, copied out with a NUL, then the buffer is freed */
char *km_take_str(RustBuffer buf);

/* Errors: code 1 with a serialized KeepMobileError (i32 tag, then the message if it has one) */
void km_error(RustCallStatus *st, int32_t tag, const char *msg);
void km_error_plain(RustCallStatus *st, int32_t tag);

/* Objects: handle = address of a reference-counted block (malloc-aligned: even, non-zero) */
typedef struct {
    int refs;
    int kind;
    void (*destroy)(void *self);
} KmObject;

void *km_obj_new(size_t size, int kind, void (*destroy)(void *self));
uint64_t km_obj_clone(uint64_t handle);
void km_obj_free(uint64_t handle);



/* Callback vtables, kept as registered by the bindings (init_callback_vtable_*) */
extern const void *km_vt_approvercallbacks, *km_vt_auditstorage, *km_vt_bunkercallbacks,
    *km_vt_descriptorcallbacks, *km_vt_dkgprogresscallback, *km_vt_healthcallbacks,
    *km_vt_keepstatecallback, *km_vt_securestorage, *km_vt_signingauditstorage,
    *km_vt_signingratelimiterstorage, *km_vt_signpolicyselectionstorage;

/* Every foreign trait vtable starts with these two slots */
typedef struct {
    void (*free)(uint64_t handle);
    uint64_t (*clone)(uint64_t handle);
} KmVtableHead;
#endif
