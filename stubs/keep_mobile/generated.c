/*
 * Stand-in for the app's native core keep_mobile (not the real core). GENERATED from the
 * bindings' declarations: every exported symbol that no hand-written file defines. Each returns
 * the plain empty value of its type; the contract version and checksums are the values that
 * Keep_mobileKt checks. A function written by hand in another file replaces its line here:
 * delete it from this file.
 */
#include <stdint.h>
#include "keep_mobile.h"

void ffi_keep_mobile_rust_future_cancel_f32(uint64_t a0)
{
    (void)a0;
}

void ffi_keep_mobile_rust_future_cancel_f64(uint64_t a0)
{
    (void)a0;
}

void ffi_keep_mobile_rust_future_cancel_i16(uint64_t a0)
{
    (void)a0;
}

void ffi_keep_mobile_rust_future_cancel_i32(uint64_t a0)
{
    (void)a0;
}

void ffi_keep_mobile_rust_future_cancel_i64(uint64_t a0)
{
    (void)a0;
}

void ffi_keep_mobile_rust_future_cancel_i8(uint64_t a0)
{
    (void)a0;
}

void ffi_keep_mobile_rust_future_cancel_rust_buffer(uint64_t a0)
{
    (void)a0;
}

void ffi_keep_mobile_rust_future_cancel_u16(uint64_t a0)
{
    (void)a0;
}

void ffi_keep_mobile_rust_future_cancel_u32(uint64_t a0)
{
    (void)a0;
}

void ffi_keep_mobile_rust_future_cancel_u64(uint64_t a0)
{
    (void)a0;
}

void ffi_keep_mobile_rust_future_cancel_u8(uint64_t a0)
{
    (void)a0;
}

void ffi_keep_mobile_rust_future_cancel_void(uint64_t a0)
{
    (void)a0;
}

float ffi_keep_mobile_rust_future_complete_f32(uint64_t a0, RustCallStatus *a1)
{
    (void)a0;
    (void)a1;
    return 0;
}

double ffi_keep_mobile_rust_future_complete_f64(uint64_t a0, RustCallStatus *a1)
{
    (void)a0;
    (void)a1;
    return 0;
}

int16_t ffi_keep_mobile_rust_future_complete_i16(uint64_t a0, RustCallStatus *a1)
{
    (void)a0;
    (void)a1;
    return 0;
}

int32_t ffi_keep_mobile_rust_future_complete_i32(uint64_t a0, RustCallStatus *a1)
{
    (void)a0;
    (void)a1;
    return 0;
}

uint64_t ffi_keep_mobile_rust_future_complete_i64(uint64_t a0, RustCallStatus *a1)
{
    (void)a0;
    (void)a1;
    return 0;
}

int8_t ffi_keep_mobile_rust_future_complete_i8(uint64_t a0, RustCallStatus *a1)
{
    (void)a0;
    (void)a1;
    return 0;
}

RustBuffer ffi_keep_mobile_rust_future_complete_rust_buffer(uint64_t a0, RustCallStatus *a1)
{
    (void)a0;
    (void)a1;
    return km_buf_copy("", 0);
}

int32_t ffi_keep_mobile_rust_future_complete_u16(uint64_t a0, RustCallStatus *a1)
{
    (void)a0;
    (void)a1;
    return 0;
}

int32_t ffi_keep_mobile_rust_future_complete_u32(uint64_t a0, RustCallStatus *a1)
{
    (void)a0;
    (void)a1;
    return 0;
}

uint64_t ffi_keep_mobile_rust_future_complete_u64(uint64_t a0, RustCallStatus *a1)
{
    (void)a0;
    (void)a1;
    return 0;
}

int32_t ffi_keep_mobile_rust_future_complete_u8(uint64_t a0, RustCallStatus *a1)
{
    (void)a0;
    (void)a1;
    return 0;
}

void ffi_keep_mobile_rust_future_complete_void(uint64_t a0, RustCallStatus *a1)
{
    (void)a0;
    (void)a1;
}

void ffi_keep_mobile_rust_future_free_f32(uint64_t a0)
{
    (void)a0;
}

void ffi_keep_mobile_rust_future_free_f64(uint64_t a0)
{
    (void)a0;
}

void ffi_keep_mobile_rust_future_free_i16(uint64_t a0)
{
    (void)a0;
}

void ffi_keep_mobile_rust_future_free_i32(uint64_t a0)
{
    (void)a0;
}

void ffi_keep_mobile_rust_future_free_i64(uint64_t a0)
{
    (void)a0;
}

void ffi_keep_mobile_rust_future_free_i8(uint64_t a0)
{
    (void)a0;
}

void ffi_keep_mobile_rust_future_free_rust_buffer(uint64_t a0)
{
    (void)a0;
}

void ffi_keep_mobile_rust_future_free_u16(uint64_t a0)
{
    (void)a0;
}

void ffi_keep_mobile_rust_future_free_u32(uint64_t a0)
{
    (void)a0;
}

void ffi_keep_mobile_rust_future_free_u64(uint64_t a0)
{
    (void)a0;
}

void ffi_keep_mobile_rust_future_free_u8(uint64_t a0)
{
    (void)a0;
}

void ffi_keep_mobile_rust_future_free_void(uint64_t a0)
{
    (void)a0;
}

void ffi_keep_mobile_rust_future_poll_f32(uint64_t a0, void *a1, uint64_t a2)
{
    (void)a0;
    (void)a1;
    (void)a2;
}

void ffi_keep_mobile_rust_future_poll_f64(uint64_t a0, void *a1, uint64_t a2)
{
    (void)a0;
    (void)a1;
    (void)a2;
}

void ffi_keep_mobile_rust_future_poll_i16(uint64_t a0, void *a1, uint64_t a2)
{
    (void)a0;
    (void)a1;
    (void)a2;
}

void ffi_keep_mobile_rust_future_poll_i32(uint64_t a0, void *a1, uint64_t a2)
{
    (void)a0;
    (void)a1;
    (void)a2;
}

void ffi_keep_mobile_rust_future_poll_i64(uint64_t a0, void *a1, uint64_t a2)
{
    (void)a0;
    (void)a1;
    (void)a2;
}

void ffi_keep_mobile_rust_future_poll_i8(uint64_t a0, void *a1, uint64_t a2)
{
    (void)a0;
    (void)a1;
    (void)a2;
}

void ffi_keep_mobile_rust_future_poll_rust_buffer(uint64_t a0, void *a1, uint64_t a2)
{
    (void)a0;
    (void)a1;
    (void)a2;
}

void ffi_keep_mobile_rust_future_poll_u16(uint64_t a0, void *a1, uint64_t a2)
{
    (void)a0;
    (void)a1;
    (void)a2;
}

void ffi_keep_mobile_rust_future_poll_u32(uint64_t a0, void *a1, uint64_t a2)
{
    (void)a0;
    (void)a1;
    (void)a2;
}

void ffi_keep_mobile_rust_future_poll_u64(uint64_t a0, void *a1, uint64_t a2)
{
    (void)a0;
    (void)a1;
    (void)a2;
}

void ffi_keep_mobile_rust_future_poll_u8(uint64_t a0, void *a1, uint64_t a2)
{
    (void)a0;
    (void)a1;
    (void)a2;
}

void ffi_keep_mobile_rust_future_poll_void(uint64_t a0, void *a1, uint64_t a2)
{
    (void)a0;
    (void)a1;
    (void)a2;
}

uint64_t uniffi_keep_mobile_fn_clone_approvercallbacks(uint64_t a0, RustCallStatus *a1)
{
    (void)a1;
    return km_obj_clone(a0);
}

void uniffi_keep_mobile_fn_free_approvercallbacks(uint64_t a0, RustCallStatus *a1)
{
    (void)a1;
    km_obj_free(a0);
}

void uniffi_keep_mobile_fn_init_callback_vtable_approvercallbacks(const void *a0)
{
    km_vt_approvercallbacks = a0;
}

uint64_t uniffi_keep_mobile_fn_clone_approverhandler(uint64_t a0, RustCallStatus *a1)
{
    (void)a1;
    return km_obj_clone(a0);
}

void uniffi_keep_mobile_fn_free_approverhandler(uint64_t a0, RustCallStatus *a1)
{
    (void)a1;
    km_obj_free(a0);
}

uint64_t uniffi_keep_mobile_fn_clone_auditlog(uint64_t a0, RustCallStatus *a1)
{
    (void)a1;
    return km_obj_clone(a0);
}

void uniffi_keep_mobile_fn_free_auditlog(uint64_t a0, RustCallStatus *a1)
{
    (void)a1;
    km_obj_free(a0);
}

uint64_t uniffi_keep_mobile_fn_clone_auditstorage(uint64_t a0, RustCallStatus *a1)
{
    (void)a1;
    return km_obj_clone(a0);
}

void uniffi_keep_mobile_fn_free_auditstorage(uint64_t a0, RustCallStatus *a1)
{
    (void)a1;
    km_obj_free(a0);
}

void uniffi_keep_mobile_fn_init_callback_vtable_auditstorage(const void *a0)
{
    km_vt_auditstorage = a0;
}

uint64_t uniffi_keep_mobile_fn_clone_bunkercallbacks(uint64_t a0, RustCallStatus *a1)
{
    (void)a1;
    return km_obj_clone(a0);
}

void uniffi_keep_mobile_fn_free_bunkercallbacks(uint64_t a0, RustCallStatus *a1)
{
    (void)a1;
    km_obj_free(a0);
}

void uniffi_keep_mobile_fn_init_callback_vtable_bunkercallbacks(const void *a0)
{
    km_vt_bunkercallbacks = a0;
}

uint64_t uniffi_keep_mobile_fn_clone_bunkerhandler(uint64_t a0, RustCallStatus *a1)
{
    (void)a1;
    return km_obj_clone(a0);
}

void uniffi_keep_mobile_fn_free_bunkerhandler(uint64_t a0, RustCallStatus *a1)
{
    (void)a1;
    km_obj_free(a0);
}

uint64_t uniffi_keep_mobile_fn_clone_descriptorcallbacks(uint64_t a0, RustCallStatus *a1)
{
    (void)a1;
    return km_obj_clone(a0);
}

void uniffi_keep_mobile_fn_free_descriptorcallbacks(uint64_t a0, RustCallStatus *a1)
{
    (void)a1;
    km_obj_free(a0);
}

void uniffi_keep_mobile_fn_init_callback_vtable_descriptorcallbacks(const void *a0)
{
    km_vt_descriptorcallbacks = a0;
}

uint64_t uniffi_keep_mobile_fn_clone_dkgprogresscallback(uint64_t a0, RustCallStatus *a1)
{
    (void)a1;
    return km_obj_clone(a0);
}

void uniffi_keep_mobile_fn_free_dkgprogresscallback(uint64_t a0, RustCallStatus *a1)
{
    (void)a1;
    km_obj_free(a0);
}

void uniffi_keep_mobile_fn_init_callback_vtable_dkgprogresscallback(const void *a0)
{
    km_vt_dkgprogresscallback = a0;
}

uint64_t uniffi_keep_mobile_fn_clone_healthcallbacks(uint64_t a0, RustCallStatus *a1)
{
    (void)a1;
    return km_obj_clone(a0);
}

void uniffi_keep_mobile_fn_free_healthcallbacks(uint64_t a0, RustCallStatus *a1)
{
    (void)a1;
    km_obj_free(a0);
}

void uniffi_keep_mobile_fn_init_callback_vtable_healthcallbacks(const void *a0)
{
    km_vt_healthcallbacks = a0;
}

uint64_t uniffi_keep_mobile_fn_clone_keepmobile(uint64_t a0, RustCallStatus *a1)
{
    (void)a1;
    return km_obj_clone(a0);
}

void uniffi_keep_mobile_fn_free_keepmobile(uint64_t a0, RustCallStatus *a1)
{
    (void)a1;
    km_obj_free(a0);
}

uint64_t uniffi_keep_mobile_fn_clone_keepstatecallback(uint64_t a0, RustCallStatus *a1)
{
    (void)a1;
    return km_obj_clone(a0);
}

void uniffi_keep_mobile_fn_free_keepstatecallback(uint64_t a0, RustCallStatus *a1)
{
    (void)a1;
    km_obj_free(a0);
}

void uniffi_keep_mobile_fn_init_callback_vtable_keepstatecallback(const void *a0)
{
    km_vt_keepstatecallback = a0;
}

uint64_t uniffi_keep_mobile_fn_clone_nip46bunkerratelimiter(uint64_t a0, RustCallStatus *a1)
{
    (void)a1;
    return km_obj_clone(a0);
}

void uniffi_keep_mobile_fn_free_nip46bunkerratelimiter(uint64_t a0, RustCallStatus *a1)
{
    (void)a1;
    km_obj_free(a0);
}

uint64_t uniffi_keep_mobile_fn_clone_nip55auditchainverifier(uint64_t a0, RustCallStatus *a1)
{
    (void)a1;
    return km_obj_clone(a0);
}

void uniffi_keep_mobile_fn_free_nip55auditchainverifier(uint64_t a0, RustCallStatus *a1)
{
    (void)a1;
    km_obj_free(a0);
}

uint64_t uniffi_keep_mobile_fn_clone_nip55handler(uint64_t a0, RustCallStatus *a1)
{
    (void)a1;
    return km_obj_clone(a0);
}

void uniffi_keep_mobile_fn_free_nip55handler(uint64_t a0, RustCallStatus *a1)
{
    (void)a1;
    km_obj_free(a0);
}

uint64_t uniffi_keep_mobile_fn_clone_nip55noncestore(uint64_t a0, RustCallStatus *a1)
{
    (void)a1;
    return km_obj_clone(a0);
}

void uniffi_keep_mobile_fn_free_nip55noncestore(uint64_t a0, RustCallStatus *a1)
{
    (void)a1;
    km_obj_free(a0);
}

uint64_t uniffi_keep_mobile_fn_clone_nip55requestratelimiter(uint64_t a0, RustCallStatus *a1)
{
    (void)a1;
    return km_obj_clone(a0);
}

void uniffi_keep_mobile_fn_free_nip55requestratelimiter(uint64_t a0, RustCallStatus *a1)
{
    (void)a1;
    km_obj_free(a0);
}

uint64_t uniffi_keep_mobile_fn_clone_psbtparser(uint64_t a0, RustCallStatus *a1)
{
    (void)a1;
    return km_obj_clone(a0);
}

void uniffi_keep_mobile_fn_free_psbtparser(uint64_t a0, RustCallStatus *a1)
{
    (void)a1;
    km_obj_free(a0);
}

uint64_t uniffi_keep_mobile_fn_clone_securestorage(uint64_t a0, RustCallStatus *a1)
{
    (void)a1;
    return km_obj_clone(a0);
}

void uniffi_keep_mobile_fn_free_securestorage(uint64_t a0, RustCallStatus *a1)
{
    (void)a1;
    km_obj_free(a0);
}

void uniffi_keep_mobile_fn_init_callback_vtable_securestorage(const void *a0)
{
    km_vt_securestorage = a0;
}

uint64_t uniffi_keep_mobile_fn_clone_signingauditlog(uint64_t a0, RustCallStatus *a1)
{
    (void)a1;
    return km_obj_clone(a0);
}

void uniffi_keep_mobile_fn_free_signingauditlog(uint64_t a0, RustCallStatus *a1)
{
    (void)a1;
    km_obj_free(a0);
}

uint64_t uniffi_keep_mobile_fn_clone_signingauditstorage(uint64_t a0, RustCallStatus *a1)
{
    (void)a1;
    return km_obj_clone(a0);
}

void uniffi_keep_mobile_fn_free_signingauditstorage(uint64_t a0, RustCallStatus *a1)
{
    (void)a1;
    km_obj_free(a0);
}

void uniffi_keep_mobile_fn_init_callback_vtable_signingauditstorage(const void *a0)
{
    km_vt_signingauditstorage = a0;
}

uint64_t uniffi_keep_mobile_fn_clone_signingratelimiter(uint64_t a0, RustCallStatus *a1)
{
    (void)a1;
    return km_obj_clone(a0);
}

void uniffi_keep_mobile_fn_free_signingratelimiter(uint64_t a0, RustCallStatus *a1)
{
    (void)a1;
    km_obj_free(a0);
}

uint64_t uniffi_keep_mobile_fn_clone_signingratelimiterstorage(uint64_t a0, RustCallStatus *a1)
{
    (void)a1;
    return km_obj_clone(a0);
}

void uniffi_keep_mobile_fn_free_signingratelimiterstorage(uint64_t a0, RustCallStatus *a1)
{
    (void)a1;
    km_obj_free(a0);
}

void uniffi_keep_mobile_fn_init_callback_vtable_signingratelimiterstorage(const void *a0)
{
    km_vt_signingratelimiterstorage = a0;
}

uint64_t uniffi_keep_mobile_fn_clone_signpolicyselectionstorage(uint64_t a0, RustCallStatus *a1)
{
    (void)a1;
    return km_obj_clone(a0);
}

void uniffi_keep_mobile_fn_free_signpolicyselectionstorage(uint64_t a0, RustCallStatus *a1)
{
    (void)a1;
    km_obj_free(a0);
}

void uniffi_keep_mobile_fn_init_callback_vtable_signpolicyselectionstorage(const void *a0)
{
    km_vt_signpolicyselectionstorage = a0;
}

uint64_t uniffi_keep_mobile_fn_clone_signpolicystore(uint64_t a0, RustCallStatus *a1)
{
    (void)a1;
    return km_obj_clone(a0);
}

void uniffi_keep_mobile_fn_free_signpolicystore(uint64_t a0, RustCallStatus *a1)
{
    (void)a1;
    km_obj_free(a0);
}

uint64_t uniffi_keep_mobile_fn_constructor_auditlog_new(uint64_t a0, RustCallStatus *a1)
{
    (void)a0;
    (void)a1;
    return (uint64_t)(uintptr_t)km_obj_new(sizeof(KmObject), 0, 0);
}

void uniffi_keep_mobile_fn_method_approvercallbacks_on_event(uint64_t a0, RustBuffer a1, RustCallStatus *a2)
{
    km_buf_free(a1);
    km_obj_free(a0);
    (void)a2;
}

RustBuffer uniffi_keep_mobile_fn_method_approverhandler_waiting_requests(uint64_t a0, RustCallStatus *a1)
{
    km_obj_free(a0);
    (void)a1;
    static const uint8_t v[] = { 0, 0, 0, 0 };
    return km_buf_copy(v, sizeof v);
}

void uniffi_keep_mobile_fn_method_auditlog_clear_entries(uint64_t a0, RustBuffer a1, RustCallStatus *a2)
{
    km_buf_free(a1);
    km_obj_free(a0);
    (void)a2;
}

int32_t uniffi_keep_mobile_fn_method_auditlog_entry_count(uint64_t a0, RustCallStatus *a1)
{
    km_obj_free(a0);
    (void)a1;
    return 0;
}

RustBuffer uniffi_keep_mobile_fn_method_auditlog_export_json(uint64_t a0, RustCallStatus *a1)
{
    km_obj_free(a0);
    (void)a1;
    return km_buf_copy("", 0);
}

RustBuffer uniffi_keep_mobile_fn_method_auditlog_get_entries(uint64_t a0, RustBuffer a1, RustCallStatus *a2)
{
    km_buf_free(a1);
    km_obj_free(a0);
    (void)a2;
    static const uint8_t v[] = { 0, 0, 0, 0 };
    return km_buf_copy(v, sizeof v);
}

void uniffi_keep_mobile_fn_method_auditlog_log_event(uint64_t a0, RustBuffer a1, RustBuffer a2, int8_t a3, RustBuffer a4, RustCallStatus *a5)
{
    km_buf_free(a1);
    km_buf_free(a2);
    km_buf_free(a4);
    km_obj_free(a0);
    (void)a3;
    (void)a5;
}

int8_t uniffi_keep_mobile_fn_method_auditlog_verify_chain(uint64_t a0, RustCallStatus *a1)
{
    km_obj_free(a0);
    (void)a1;
    return 0;
}

void uniffi_keep_mobile_fn_method_auditstorage_clear_entries(uint64_t a0, RustBuffer a1, RustCallStatus *a2)
{
    km_buf_free(a1);
    km_obj_free(a0);
    (void)a2;
}

int32_t uniffi_keep_mobile_fn_method_auditstorage_entry_count(uint64_t a0, RustCallStatus *a1)
{
    km_obj_free(a0);
    (void)a1;
    return 0;
}

RustBuffer uniffi_keep_mobile_fn_method_auditstorage_load_entries(uint64_t a0, RustBuffer a1, RustCallStatus *a2)
{
    km_buf_free(a1);
    km_obj_free(a0);
    (void)a2;
    return km_buf_copy("", 0);
}

RustBuffer uniffi_keep_mobile_fn_method_auditstorage_load_last_entry(uint64_t a0, RustCallStatus *a1)
{
    km_obj_free(a0);
    (void)a1;
    return km_buf_copy("", 0);
}

void uniffi_keep_mobile_fn_method_auditstorage_store_entry(uint64_t a0, RustBuffer a1, RustCallStatus *a2)
{
    km_buf_free(a1);
    km_obj_free(a0);
    (void)a2;
}

void uniffi_keep_mobile_fn_method_bunkercallbacks_on_connect(uint64_t a0, RustBuffer a1, RustBuffer a2, RustBuffer a3, RustCallStatus *a4)
{
    km_buf_free(a1);
    km_buf_free(a2);
    km_buf_free(a3);
    km_obj_free(a0);
    (void)a4;
}

void uniffi_keep_mobile_fn_method_bunkercallbacks_on_log(uint64_t a0, RustBuffer a1, RustCallStatus *a2)
{
    km_buf_free(a1);
    km_obj_free(a0);
    (void)a2;
}

RustBuffer uniffi_keep_mobile_fn_method_bunkercallbacks_request_approval(uint64_t a0, RustBuffer a1, RustCallStatus *a2)
{
    km_buf_free(a1);
    km_obj_free(a0);
    (void)a2;
    return km_buf_copy("", 0);
}

void uniffi_keep_mobile_fn_method_descriptorcallbacks_on_complete(uint64_t a0, RustBuffer a1, RustBuffer a2, RustBuffer a3, RustCallStatus *a4)
{
    km_buf_free(a1);
    km_buf_free(a2);
    km_buf_free(a3);
    km_obj_free(a0);
    (void)a4;
}

void uniffi_keep_mobile_fn_method_descriptorcallbacks_on_contributed(uint64_t a0, RustBuffer a1, int16_t a2, RustCallStatus *a3)
{
    km_buf_free(a1);
    km_obj_free(a0);
    (void)a2;
    (void)a3;
}

void uniffi_keep_mobile_fn_method_descriptorcallbacks_on_contribution_needed(uint64_t a0, RustBuffer a1, RustCallStatus *a2)
{
    km_buf_free(a1);
    km_obj_free(a0);
    (void)a2;
}

void uniffi_keep_mobile_fn_method_descriptorcallbacks_on_failed(uint64_t a0, RustBuffer a1, RustBuffer a2, RustCallStatus *a3)
{
    km_buf_free(a1);
    km_buf_free(a2);
    km_obj_free(a0);
    (void)a3;
}

void uniffi_keep_mobile_fn_method_descriptorcallbacks_on_proposed(uint64_t a0, RustBuffer a1, RustCallStatus *a2)
{
    km_buf_free(a1);
    km_obj_free(a0);
    (void)a2;
}

void uniffi_keep_mobile_fn_method_descriptorcallbacks_on_xpub_announced(uint64_t a0, int16_t a1, RustBuffer a2, RustCallStatus *a3)
{
    km_buf_free(a2);
    km_obj_free(a0);
    (void)a1;
    (void)a3;
}

void uniffi_keep_mobile_fn_method_dkgprogresscallback_on_progress(uint64_t a0, RustBuffer a1, RustCallStatus *a2)
{
    km_buf_free(a1);
    km_obj_free(a0);
    (void)a2;
}

void uniffi_keep_mobile_fn_method_healthcallbacks_on_health_check_complete(uint64_t a0, RustBuffer a1, RustBuffer a2, RustCallStatus *a3)
{
    km_buf_free(a1);
    km_buf_free(a2);
    km_obj_free(a0);
    (void)a3;
}

void uniffi_keep_mobile_fn_method_keepmobile_add_trusted_warden(uint64_t a0, RustBuffer a1, RustBuffer a2, RustCallStatus *a3)
{
    km_buf_free(a1);
    km_buf_free(a2);
    km_obj_free(a0);
    (void)a3;
}

RustBuffer uniffi_keep_mobile_fn_method_keepmobile_backup_descriptor_gaps(uint64_t a0, RustCallStatus *a1)
{
    km_obj_free(a0);
    (void)a1;
    static const uint8_t v[] = { 0, 0, 0, 0, 0 };
    return km_buf_copy(v, sizeof v);
}

RustBuffer uniffi_keep_mobile_fn_method_keepmobile_backup_relay_config_gaps(uint64_t a0, RustCallStatus *a1)
{
    km_obj_free(a0);
    (void)a1;
    static const uint8_t v[] = { 0, 0, 0, 0 };
    return km_buf_copy(v, sizeof v);
}

void uniffi_keep_mobile_fn_method_keepmobile_clear_signing_pre_approval(uint64_t a0, RustCallStatus *a1)
{
    km_obj_free(a0);
    (void)a1;
}

void uniffi_keep_mobile_fn_method_keepmobile_clear_velocity_tracker(uint64_t a0, RustCallStatus *a1)
{
    km_obj_free(a0);
    (void)a1;
}

void uniffi_keep_mobile_fn_method_keepmobile_delete_policy(uint64_t a0, RustBuffer a1, RustCallStatus *a2)
{
    km_buf_free(a1);
    km_obj_free(a0);
    (void)a2;
}

void uniffi_keep_mobile_fn_method_keepmobile_discard_pending_dkg_share(uint64_t a0, RustCallStatus *a1)
{
    km_obj_free(a0);
    (void)a1;
}

RustBuffer uniffi_keep_mobile_fn_method_keepmobile_evaluate_policy(uint64_t a0, RustBuffer a1, RustBuffer a2, RustCallStatus *a3)
{
    km_buf_free(a1);
    km_buf_free(a2);
    km_obj_free(a0);
    (void)a3;
    return km_buf_copy("", 0);
}

RustBuffer uniffi_keep_mobile_fn_method_keepmobile_floor_fault_decision(uint64_t a0, RustBuffer a1, RustCallStatus *a2)
{
    km_buf_free(a1);
    km_obj_free(a0);
    (void)a2;
    return km_buf_copy("", 0);
}

RustBuffer uniffi_keep_mobile_fn_method_keepmobile_floor_fault_status(uint64_t a0, RustBuffer a1, RustCallStatus *a2)
{
    km_buf_free(a1);
    km_obj_free(a0);
    (void)a2;
    return km_buf_copy("", 0);
}

void uniffi_keep_mobile_fn_method_keepmobile_frost_cancel_dkg(uint64_t a0, uint64_t a1, RustCallStatus *a2)
{
    km_obj_free(a0);
    (void)a1;
    (void)a2;
}

void uniffi_keep_mobile_fn_method_keepmobile_frost_dkg_discard(uint64_t a0, RustBuffer a1, RustCallStatus *a2)
{
    km_buf_free(a1);
    km_obj_free(a0);
    (void)a2;
}

RustBuffer uniffi_keep_mobile_fn_method_keepmobile_get_peers(uint64_t a0, RustCallStatus *a1)
{
    km_obj_free(a0);
    (void)a1;
    return km_buf_copy("", 0);
}

RustBuffer uniffi_keep_mobile_fn_method_keepmobile_get_pending_requests(uint64_t a0, RustCallStatus *a1)
{
    km_obj_free(a0);
    (void)a1;
    return km_buf_copy("", 0);
}

RustBuffer uniffi_keep_mobile_fn_method_keepmobile_get_policy_info(uint64_t a0, RustBuffer a1, RustCallStatus *a2)
{
    km_buf_free(a1);
    km_obj_free(a0);
    (void)a2;
    return km_buf_copy("", 0);
}

RustBuffer uniffi_keep_mobile_fn_method_keepmobile_health_check(uint64_t a0, uint64_t a1, RustCallStatus *a2)
{
    km_obj_free(a0);
    (void)a1;
    (void)a2;
    return km_buf_copy("", 0);
}

RustBuffer uniffi_keep_mobile_fn_method_keepmobile_health_status_list(uint64_t a0, RustCallStatus *a1)
{
    km_obj_free(a0);
    (void)a1;
    return km_buf_copy("", 0);
}

RustBuffer uniffi_keep_mobile_fn_method_keepmobile_import_policy(uint64_t a0, RustBuffer a1, RustCallStatus *a2)
{
    km_buf_free(a1);
    km_obj_free(a0);
    (void)a2;
    return km_buf_copy("", 0);
}

RustBuffer uniffi_keep_mobile_fn_method_keepmobile_list_trusted_wardens(uint64_t a0, RustCallStatus *a1)
{
    km_obj_free(a0);
    (void)a1;
    return km_buf_copy("", 0);
}

RustBuffer uniffi_keep_mobile_fn_method_keepmobile_pending_dkg_share(uint64_t a0, RustCallStatus *a1)
{
    km_obj_free(a0);
    (void)a1;
    return km_buf_copy("", 0);
}

int8_t uniffi_keep_mobile_fn_method_keepmobile_policy_configured(uint64_t a0, RustCallStatus *a1)
{
    km_obj_free(a0);
    (void)a1;
    return 0;
}

RustBuffer uniffi_keep_mobile_fn_method_keepmobile_policy_status(uint64_t a0, RustBuffer a1, RustCallStatus *a2)
{
    km_buf_free(a1);
    km_obj_free(a0);
    (void)a2;
    return km_buf_copy("", 0);
}

void uniffi_keep_mobile_fn_method_keepmobile_record_policy_transaction(uint64_t a0, uint64_t a1, RustCallStatus *a2)
{
    km_obj_free(a0);
    (void)a1;
    (void)a2;
}

void uniffi_keep_mobile_fn_method_keepmobile_reload_kill_switch(uint64_t a0, RustCallStatus *a1)
{
    km_obj_free(a0);
    (void)a1;
}

void uniffi_keep_mobile_fn_method_keepmobile_remove_trusted_warden(uint64_t a0, RustBuffer a1, RustBuffer a2, RustCallStatus *a3)
{
    km_buf_free(a1);
    km_buf_free(a2);
    km_obj_free(a0);
    (void)a3;
}

void uniffi_keep_mobile_fn_method_keepmobile_reset_unreadable_relay_config(uint64_t a0, RustBuffer a1, RustCallStatus *a2)
{
    km_buf_free(a1);
    km_obj_free(a0);
    (void)a2;
}

void uniffi_keep_mobile_fn_method_keepmobile_restart_for_pin_change(uint64_t a0, RustCallStatus *a1)
{
    km_obj_free(a0);
    (void)a1;
}

void uniffi_keep_mobile_fn_method_keepmobile_set_health_callbacks(uint64_t a0, uint64_t a1, RustCallStatus *a2)
{
    km_obj_free(a0);
    (void)a1;
    (void)a2;
}

void uniffi_keep_mobile_fn_method_keepmobile_set_session_store_path(uint64_t a0, RustBuffer a1, RustCallStatus *a2)
{
    km_buf_free(a1);
    km_obj_free(a0);
    (void)a2;
}

void uniffi_keep_mobile_fn_method_keepmobile_set_signing_pre_approved(uint64_t a0, RustBuffer a1, RustCallStatus *a2)
{
    km_buf_free(a1);
    km_obj_free(a0);
    (void)a2;
}

int32_t uniffi_keep_mobile_fn_method_keepmobile_wallet_descriptor_repair_index(uint64_t a0, int8_t a1, RustCallStatus *a2)
{
    km_obj_free(a0);
    (void)a1;
    (void)a2;
    return 0;
}

RustBuffer uniffi_keep_mobile_fn_method_keepmobile_wallet_register_on_device(uint64_t a0, RustBuffer a1, RustBuffer a2, RustBuffer a3, RustCallStatus *a4)
{
    km_buf_free(a1);
    km_buf_free(a2);
    km_buf_free(a3);
    km_obj_free(a0);
    (void)a4;
    return km_buf_copy("", 0);
}

RustBuffer uniffi_keep_mobile_fn_method_keepmobile_warden_governance(uint64_t a0, RustCallStatus *a1)
{
    km_obj_free(a0);
    (void)a1;
    return km_buf_copy("", 0);
}

void uniffi_keep_mobile_fn_method_keepstatecallback_on_state_changed(uint64_t a0, RustBuffer a1, RustCallStatus *a2)
{
    km_buf_free(a1);
    km_obj_free(a0);
    (void)a2;
}

RustBuffer uniffi_keep_mobile_fn_method_nip55handler_handle_batch_request(uint64_t a0, RustBuffer a1, RustBuffer a2, RustCallStatus *a3)
{
    km_buf_free(a1);
    km_buf_free(a2);
    km_obj_free(a0);
    (void)a3;
    static const uint8_t v[] = { 0, 0, 0, 0 };
    return km_buf_copy(v, sizeof v);
}

RustBuffer uniffi_keep_mobile_fn_method_psbtparser_analyze(uint64_t a0, RustCallStatus *a1)
{
    km_obj_free(a0);
    (void)a1;
    static const uint8_t v[] = { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };
    return km_buf_copy(v, sizeof v);
}

RustBuffer uniffi_keep_mobile_fn_method_psbtparser_get_sighash_for_input(uint64_t a0, int32_t a1, RustCallStatus *a2)
{
    km_obj_free(a0);
    (void)a1;
    (void)a2;
    static const uint8_t v[] = { 0, 0, 0, 0 };
    return km_buf_copy(v, sizeof v);
}

RustBuffer uniffi_keep_mobile_fn_method_psbtparser_get_taproot_sighashes(uint64_t a0, RustCallStatus *a1)
{
    km_obj_free(a0);
    (void)a1;
    static const uint8_t v[] = { 0, 0, 0, 0 };
    return km_buf_copy(v, sizeof v);
}

void uniffi_keep_mobile_fn_method_securestorage_delete_share(uint64_t a0, RustCallStatus *a1)
{
    km_obj_free(a0);
    (void)a1;
}

void uniffi_keep_mobile_fn_method_securestorage_delete_share_by_key(uint64_t a0, RustBuffer a1, RustCallStatus *a2)
{
    km_buf_free(a1);
    km_obj_free(a0);
    (void)a2;
}

RustBuffer uniffi_keep_mobile_fn_method_securestorage_get_active_share_key(uint64_t a0, RustCallStatus *a1)
{
    km_obj_free(a0);
    (void)a1;
    static const uint8_t v[] = { 0 };
    return km_buf_copy(v, sizeof v);
}

RustBuffer uniffi_keep_mobile_fn_method_securestorage_get_share_metadata(uint64_t a0, RustCallStatus *a1)
{
    km_obj_free(a0);
    (void)a1;
    static const uint8_t v[] = { 0 };
    return km_buf_copy(v, sizeof v);
}

int8_t uniffi_keep_mobile_fn_method_securestorage_has_share(uint64_t a0, RustCallStatus *a1)
{
    km_obj_free(a0);
    (void)a1;
    return 0;
}

RustBuffer uniffi_keep_mobile_fn_method_securestorage_list_all_shares(uint64_t a0, RustCallStatus *a1)
{
    km_obj_free(a0);
    (void)a1;
    static const uint8_t v[] = { 0, 0, 0, 0 };
    return km_buf_copy(v, sizeof v);
}

RustBuffer uniffi_keep_mobile_fn_method_securestorage_list_quarantined_share_keys(uint64_t a0, RustCallStatus *a1)
{
    km_obj_free(a0);
    (void)a1;
    static const uint8_t v[] = { 0, 0, 0, 0 };
    return km_buf_copy(v, sizeof v);
}

RustBuffer uniffi_keep_mobile_fn_method_securestorage_load_share(uint64_t a0, RustCallStatus *a1)
{
    km_obj_free(a0);
    (void)a1;
    static const uint8_t v[] = { 0, 0, 0, 0 };
    return km_buf_copy(v, sizeof v);
}

RustBuffer uniffi_keep_mobile_fn_method_securestorage_load_share_by_key(uint64_t a0, RustBuffer a1, RustCallStatus *a2)
{
    km_buf_free(a1);
    km_obj_free(a0);
    (void)a2;
    static const uint8_t v[] = { 0, 0, 0, 0 };
    return km_buf_copy(v, sizeof v);
}

RustBuffer uniffi_keep_mobile_fn_method_securestorage_probe_share_by_key(uint64_t a0, RustBuffer a1, RustCallStatus *a2)
{
    km_buf_free(a1);
    km_obj_free(a0);
    (void)a2;
    static const uint8_t v[] = { 0, 0, 0, 1, 0, 0, 0, 0 };
    return km_buf_copy(v, sizeof v);
}

void uniffi_keep_mobile_fn_method_securestorage_quarantine_share_by_key(uint64_t a0, RustBuffer a1, RustCallStatus *a2)
{
    km_buf_free(a1);
    km_obj_free(a0);
    (void)a2;
}

RustBuffer uniffi_keep_mobile_fn_method_securestorage_read_active_share_key(uint64_t a0, RustCallStatus *a1)
{
    km_obj_free(a0);
    (void)a1;
    static const uint8_t v[] = { 0, 0, 0, 1, 0, 0, 0, 0 };
    return km_buf_copy(v, sizeof v);
}

RustBuffer uniffi_keep_mobile_fn_method_securestorage_read_share_registry(uint64_t a0, RustCallStatus *a1)
{
    km_obj_free(a0);
    (void)a1;
    static const uint8_t v[] = { 0, 0, 0, 1, 0, 0, 0, 0, 0, 0, 0, 0 };
    return km_buf_copy(v, sizeof v);
}

void uniffi_keep_mobile_fn_method_securestorage_restore_quarantined_share(uint64_t a0, RustBuffer a1, RustCallStatus *a2)
{
    km_buf_free(a1);
    km_obj_free(a0);
    (void)a2;
}

void uniffi_keep_mobile_fn_method_securestorage_set_active_share_key(uint64_t a0, RustBuffer a1, RustCallStatus *a2)
{
    km_buf_free(a1);
    km_obj_free(a0);
    (void)a2;
}

void uniffi_keep_mobile_fn_method_securestorage_store_share(uint64_t a0, RustBuffer a1, RustBuffer a2, RustCallStatus *a3)
{
    km_buf_free(a1);
    km_buf_free(a2);
    km_obj_free(a0);
    (void)a3;
}

void uniffi_keep_mobile_fn_method_securestorage_store_share_by_key(uint64_t a0, RustBuffer a1, RustBuffer a2, RustBuffer a3, RustCallStatus *a4)
{
    km_buf_free(a1);
    km_buf_free(a2);
    km_buf_free(a3);
    km_obj_free(a0);
    (void)a4;
}

void uniffi_keep_mobile_fn_method_signingauditstorage_clear_entries(uint64_t a0, RustBuffer a1, RustCallStatus *a2)
{
    km_buf_free(a1);
    km_obj_free(a0);
    (void)a2;
}

RustBuffer uniffi_keep_mobile_fn_method_signingauditstorage_distinct_callers(uint64_t a0, RustCallStatus *a1)
{
    km_obj_free(a0);
    (void)a1;
    static const uint8_t v[] = { 0, 0, 0, 0 };
    return km_buf_copy(v, sizeof v);
}

int32_t uniffi_keep_mobile_fn_method_signingauditstorage_entry_count(uint64_t a0, RustCallStatus *a1)
{
    km_obj_free(a0);
    (void)a1;
    return 0;
}

RustBuffer uniffi_keep_mobile_fn_method_signingauditstorage_load_entries(uint64_t a0, RustBuffer a1, RustCallStatus *a2)
{
    km_buf_free(a1);
    km_obj_free(a0);
    (void)a2;
    static const uint8_t v[] = { 0, 0, 0, 0 };
    return km_buf_copy(v, sizeof v);
}

RustBuffer uniffi_keep_mobile_fn_method_signingauditstorage_load_entries_page(uint64_t a0, int32_t a1, int32_t a2, RustBuffer a3, RustCallStatus *a4)
{
    km_buf_free(a3);
    km_obj_free(a0);
    (void)a1;
    (void)a2;
    (void)a4;
    static const uint8_t v[] = { 0, 0, 0, 0 };
    return km_buf_copy(v, sizeof v);
}

RustBuffer uniffi_keep_mobile_fn_method_signingauditstorage_load_last_entry(uint64_t a0, RustCallStatus *a1)
{
    km_obj_free(a0);
    (void)a1;
    static const uint8_t v[] = { 0 };
    return km_buf_copy(v, sizeof v);
}

void uniffi_keep_mobile_fn_method_signingauditstorage_store_entry(uint64_t a0, RustBuffer a1, RustCallStatus *a2)
{
    km_buf_free(a1);
    km_obj_free(a0);
    (void)a2;
}

int8_t uniffi_keep_mobile_fn_method_signingratelimiterstorage_clear(uint64_t a0, RustCallStatus *a1)
{
    km_obj_free(a0);
    (void)a1;
    return 0;
}

RustBuffer uniffi_keep_mobile_fn_method_signingratelimiterstorage_load(uint64_t a0, RustBuffer a1, RustCallStatus *a2)
{
    km_buf_free(a1);
    km_obj_free(a0);
    (void)a2;
    static const uint8_t v[] = { 0, 0, 0, 1, 0, 0, 0, 0 };
    return km_buf_copy(v, sizeof v);
}

int8_t uniffi_keep_mobile_fn_method_signingratelimiterstorage_remove(uint64_t a0, RustBuffer a1, RustCallStatus *a2)
{
    km_buf_free(a1);
    km_obj_free(a0);
    (void)a2;
    return 0;
}

int8_t uniffi_keep_mobile_fn_method_signingratelimiterstorage_save(uint64_t a0, RustBuffer a1, RustBuffer a2, RustCallStatus *a3)
{
    km_buf_free(a1);
    km_buf_free(a2);
    km_obj_free(a0);
    (void)a3;
    return 0;
}

RustBuffer uniffi_keep_mobile_fn_method_signpolicyselectionstorage_load(uint64_t a0, RustBuffer a1, RustCallStatus *a2)
{
    km_buf_free(a1);
    km_obj_free(a0);
    (void)a2;
    static const uint8_t v[] = { 0, 0, 0, 1, 0, 0, 0, 0 };
    return km_buf_copy(v, sizeof v);
}

int8_t uniffi_keep_mobile_fn_method_signpolicyselectionstorage_remove(uint64_t a0, RustBuffer a1, RustCallStatus *a2)
{
    km_buf_free(a1);
    km_obj_free(a0);
    (void)a2;
    return 0;
}

int8_t uniffi_keep_mobile_fn_method_signpolicyselectionstorage_save(uint64_t a0, RustBuffer a1, RustBuffer a2, RustCallStatus *a3)
{
    km_buf_free(a1);
    km_buf_free(a2);
    km_obj_free(a0);
    (void)a3;
    return 0;
}

RustBuffer uniffi_keep_mobile_fn_func_evaluate_sign_policy(RustBuffer a0, RustBuffer a1, int8_t a2, RustBuffer a3, int32_t a4, RustCallStatus *a5)
{
    km_buf_free(a0);
    km_buf_free(a1);
    km_buf_free(a3);
    (void)a2;
    (void)a4;
    (void)a5;
    static const uint8_t v[] = { 0, 0, 0, 1 };
    return km_buf_copy(v, sizeof v);
}

RustBuffer uniffi_keep_mobile_fn_func_evaluate_sign_policy_selection(RustBuffer a0, RustBuffer a1, int8_t a2, RustBuffer a3, int32_t a4, RustCallStatus *a5)
{
    km_buf_free(a0);
    km_buf_free(a1);
    km_buf_free(a3);
    (void)a2;
    (void)a4;
    (void)a5;
    static const uint8_t v[] = { 0, 0, 0, 1 };
    return km_buf_copy(v, sizeof v);
}

RustBuffer uniffi_keep_mobile_fn_func_nip55_effective_grant_duration(RustBuffer a0, RustBuffer a1, RustCallStatus *a2)
{
    km_buf_free(a0);
    km_buf_free(a1);
    (void)a2;
    static const uint8_t v[] = { 0, 0, 0, 1 };
    return km_buf_copy(v, sizeof v);
}

RustBuffer uniffi_keep_mobile_fn_func_nip55_relay_auth_gate(RustBuffer a0, RustBuffer a1, RustCallStatus *a2)
{
    km_buf_free(a0);
    km_buf_free(a1);
    (void)a2;
    static const uint8_t v[] = { 0, 0, 0, 1 };
    return km_buf_copy(v, sizeof v);
}

int32_t ffi_keep_mobile_uniffi_contract_version(void)
{
    return 30;
}

int32_t uniffi_keep_mobile_checksum_constructor_approverhandler_new(void)
{
    return 6958;
}

int32_t uniffi_keep_mobile_checksum_constructor_auditlog_new(void)
{
    return 7359;
}

int32_t uniffi_keep_mobile_checksum_constructor_bunkerhandler_new(void)
{
    return 29120;
}

int32_t uniffi_keep_mobile_checksum_constructor_keepmobile_new(void)
{
    return 51993;
}

int32_t uniffi_keep_mobile_checksum_constructor_nip46bunkerratelimiter_new(void)
{
    return 8414;
}

int32_t uniffi_keep_mobile_checksum_constructor_nip55auditchainverifier_new(void)
{
    return 953;
}

int32_t uniffi_keep_mobile_checksum_constructor_nip55handler_new(void)
{
    return 14395;
}

int32_t uniffi_keep_mobile_checksum_constructor_nip55noncestore_new(void)
{
    return 62598;
}

int32_t uniffi_keep_mobile_checksum_constructor_nip55requestratelimiter_new(void)
{
    return 51404;
}

int32_t uniffi_keep_mobile_checksum_constructor_psbtparser_from_base64(void)
{
    return 28456;
}

int32_t uniffi_keep_mobile_checksum_constructor_psbtparser_from_bytes(void)
{
    return 51687;
}

int32_t uniffi_keep_mobile_checksum_constructor_signingauditlog_new(void)
{
    return 61827;
}

int32_t uniffi_keep_mobile_checksum_constructor_signingratelimiter_new(void)
{
    return 30687;
}

int32_t uniffi_keep_mobile_checksum_constructor_signpolicystore_new(void)
{
    return 60799;
}

int32_t uniffi_keep_mobile_checksum_func_assess_signing_risk(void)
{
    return 4500;
}

int32_t uniffi_keep_mobile_checksum_func_backup_min_passphrase_length(void)
{
    return 7043;
}

int32_t uniffi_keep_mobile_checksum_func_evaluate_sign_policy(void)
{
    return 44144;
}

int32_t uniffi_keep_mobile_checksum_func_evaluate_sign_policy_selection(void)
{
    return 19348;
}

int32_t uniffi_keep_mobile_checksum_func_format_event_id_display(void)
{
    return 46207;
}

int32_t uniffi_keep_mobile_checksum_func_format_pubkey_display(void)
{
    return 33926;
}

int32_t uniffi_keep_mobile_checksum_func_format_timestamp(void)
{
    return 20253;
}

int32_t uniffi_keep_mobile_checksum_func_format_timestamp_detailed(void)
{
    return 16448;
}

int32_t uniffi_keep_mobile_checksum_func_frost_assemble_roster(void)
{
    return 4073;
}

int32_t uniffi_keep_mobile_checksum_func_frost_verify_roster(void)
{
    return 8643;
}

int32_t uniffi_keep_mobile_checksum_func_generate_animated_frames(void)
{
    return 40653;
}

int32_t uniffi_keep_mobile_checksum_func_hex_to_npub(void)
{
    return 43980;
}

int32_t uniffi_keep_mobile_checksum_func_is_hex_64(void)
{
    return 21451;
}

int32_t uniffi_keep_mobile_checksum_func_is_sensitive_kind(void)
{
    return 26657;
}

int32_t uniffi_keep_mobile_checksum_func_is_valid_bech32_char(void)
{
    return 14669;
}

int32_t uniffi_keep_mobile_checksum_func_is_valid_nsec_format(void)
{
    return 49919;
}

int32_t uniffi_keep_mobile_checksum_func_nip46_approval_timeout_secs(void)
{
    return 46521;
}

int32_t uniffi_keep_mobile_checksum_func_nip55_audit_entry_hash(void)
{
    return 5923;
}

int32_t uniffi_keep_mobile_checksum_func_nip55_audit_tip_mac(void)
{
    return 238;
}

int32_t uniffi_keep_mobile_checksum_func_nip55_check_velocity(void)
{
    return 7027;
}

int32_t uniffi_keep_mobile_checksum_func_nip55_duration_millis(void)
{
    return 41438;
}

int32_t uniffi_keep_mobile_checksum_func_nip55_duration_should_persist(void)
{
    return 59922;
}

int32_t uniffi_keep_mobile_checksum_func_nip55_effective_grant_duration(void)
{
    return 23255;
}

int32_t uniffi_keep_mobile_checksum_func_nip55_extract_relay_host(void)
{
    return 29507;
}

int32_t uniffi_keep_mobile_checksum_func_nip55_max_batch_size(void)
{
    return 13947;
}

int32_t uniffi_keep_mobile_checksum_func_nip55_needs_biometric(void)
{
    return 17826;
}

int32_t uniffi_keep_mobile_checksum_func_nip55_normalize_relay_host(void)
{
    return 61936;
}

int32_t uniffi_keep_mobile_checksum_func_nip55_parse_permissions(void)
{
    return 7866;
}

int32_t uniffi_keep_mobile_checksum_func_nip55_relay_auth_gate(void)
{
    return 38771;
}

int32_t uniffi_keep_mobile_checksum_func_nip55_resolve_decision(void)
{
    return 29946;
}

int32_t uniffi_keep_mobile_checksum_func_nip55_signable_event_kind(void)
{
    return 63679;
}

int32_t uniffi_keep_mobile_checksum_func_nip55_timestamp_expired(void)
{
    return 7658;
}

int32_t uniffi_keep_mobile_checksum_func_nip55_verify_audit_chain(void)
{
    return 19490;
}

int32_t uniffi_keep_mobile_checksum_func_nip55_verify_audit_chain_with_tip(void)
{
    return 3526;
}

int32_t uniffi_keep_mobile_checksum_func_nip55_verify_caller(void)
{
    return 52513;
}

int32_t uniffi_keep_mobile_checksum_func_parse_bunker_url(void)
{
    return 4989;
}

int32_t uniffi_keep_mobile_checksum_func_reassemble_animated_frames(void)
{
    return 21999;
}

int32_t uniffi_keep_mobile_checksum_func_recover_nsec(void)
{
    return 704;
}

int32_t uniffi_keep_mobile_checksum_func_sensitive_kind_warning(void)
{
    return 1638;
}

int32_t uniffi_keep_mobile_checksum_func_storage_entry_mac(void)
{
    return 47632;
}

int32_t uniffi_keep_mobile_checksum_func_storage_tip_mac(void)
{
    return 63028;
}

int32_t uniffi_keep_mobile_checksum_func_storage_verify_entry_mac(void)
{
    return 25815;
}

int32_t uniffi_keep_mobile_checksum_func_storage_verify_tip_mac(void)
{
    return 4633;
}

int32_t uniffi_keep_mobile_checksum_func_truncate_str(void)
{
    return 63143;
}

int32_t uniffi_keep_mobile_checksum_method_approvercallbacks_on_event(void)
{
    return 52259;
}

int32_t uniffi_keep_mobile_checksum_method_approverhandler_acknowledge_alerts(void)
{
    return 61288;
}

int32_t uniffi_keep_mobile_checksum_method_approverhandler_begin_pairing(void)
{
    return 50652;
}

int32_t uniffi_keep_mobile_checksum_method_approverhandler_decision_digest(void)
{
    return 43062;
}

int32_t uniffi_keep_mobile_checksum_method_approverhandler_finish_pairing(void)
{
    return 10438;
}

int32_t uniffi_keep_mobile_checksum_method_approverhandler_forget(void)
{
    return 7420;
}

int32_t uniffi_keep_mobile_checksum_method_approverhandler_freeze(void)
{
    return 19755;
}

int32_t uniffi_keep_mobile_checksum_method_approverhandler_pairing_attestation_challenge(void)
{
    return 56348;
}

int32_t uniffi_keep_mobile_checksum_method_approverhandler_send_decision(void)
{
    return 54731;
}

int32_t uniffi_keep_mobile_checksum_method_approverhandler_send_unfreeze(void)
{
    return 10315;
}

int32_t uniffi_keep_mobile_checksum_method_approverhandler_shutdown(void)
{
    return 16215;
}

int32_t uniffi_keep_mobile_checksum_method_approverhandler_start(void)
{
    return 43452;
}

int32_t uniffi_keep_mobile_checksum_method_approverhandler_status(void)
{
    return 35924;
}

int32_t uniffi_keep_mobile_checksum_method_approverhandler_stop(void)
{
    return 55512;
}

int32_t uniffi_keep_mobile_checksum_method_approverhandler_unfreeze_digest(void)
{
    return 9506;
}

int32_t uniffi_keep_mobile_checksum_method_approverhandler_waiting_requests(void)
{
    return 27665;
}

int32_t uniffi_keep_mobile_checksum_method_auditlog_clear_entries(void)
{
    return 5887;
}

int32_t uniffi_keep_mobile_checksum_method_auditlog_entry_count(void)
{
    return 49507;
}

int32_t uniffi_keep_mobile_checksum_method_auditlog_export_json(void)
{
    return 57966;
}

int32_t uniffi_keep_mobile_checksum_method_auditlog_get_entries(void)
{
    return 51917;
}

int32_t uniffi_keep_mobile_checksum_method_auditlog_log_event(void)
{
    return 48571;
}

int32_t uniffi_keep_mobile_checksum_method_auditlog_verify_chain(void)
{
    return 16759;
}

int32_t uniffi_keep_mobile_checksum_method_auditstorage_clear_entries(void)
{
    return 56345;
}

int32_t uniffi_keep_mobile_checksum_method_auditstorage_entry_count(void)
{
    return 49560;
}

int32_t uniffi_keep_mobile_checksum_method_auditstorage_load_entries(void)
{
    return 16088;
}

int32_t uniffi_keep_mobile_checksum_method_auditstorage_load_last_entry(void)
{
    return 32640;
}

int32_t uniffi_keep_mobile_checksum_method_auditstorage_store_entry(void)
{
    return 54209;
}

int32_t uniffi_keep_mobile_checksum_method_bunkercallbacks_on_connect(void)
{
    return 45608;
}

int32_t uniffi_keep_mobile_checksum_method_bunkercallbacks_on_log(void)
{
    return 48301;
}

int32_t uniffi_keep_mobile_checksum_method_bunkercallbacks_request_approval(void)
{
    return 15690;
}

int32_t uniffi_keep_mobile_checksum_method_bunkerhandler_accept_nostrconnect(void)
{
    return 1677;
}

int32_t uniffi_keep_mobile_checksum_method_bunkerhandler_get_bunker_status(void)
{
    return 14088;
}

int32_t uniffi_keep_mobile_checksum_method_bunkerhandler_get_bunker_url(void)
{
    return 42846;
}

int32_t uniffi_keep_mobile_checksum_method_bunkerhandler_parse_nostrconnect(void)
{
    return 62567;
}

int32_t uniffi_keep_mobile_checksum_method_bunkerhandler_revoke_all_clients(void)
{
    return 47467;
}

int32_t uniffi_keep_mobile_checksum_method_bunkerhandler_revoke_client(void)
{
    return 44675;
}

int32_t uniffi_keep_mobile_checksum_method_bunkerhandler_rotate_bunker_credentials(void)
{
    return 58591;
}

int32_t uniffi_keep_mobile_checksum_method_bunkerhandler_start_bunker(void)
{
    return 16060;
}

int32_t uniffi_keep_mobile_checksum_method_bunkerhandler_start_bunker_with_proxy(void)
{
    return 20323;
}

int32_t uniffi_keep_mobile_checksum_method_bunkerhandler_stop_bunker(void)
{
    return 63482;
}

int32_t uniffi_keep_mobile_checksum_method_descriptorcallbacks_on_complete(void)
{
    return 44643;
}

int32_t uniffi_keep_mobile_checksum_method_descriptorcallbacks_on_contributed(void)
{
    return 34981;
}

int32_t uniffi_keep_mobile_checksum_method_descriptorcallbacks_on_contribution_needed(void)
{
    return 61381;
}

int32_t uniffi_keep_mobile_checksum_method_descriptorcallbacks_on_failed(void)
{
    return 62110;
}

int32_t uniffi_keep_mobile_checksum_method_descriptorcallbacks_on_proposed(void)
{
    return 61535;
}

int32_t uniffi_keep_mobile_checksum_method_descriptorcallbacks_on_xpub_announced(void)
{
    return 24330;
}

int32_t uniffi_keep_mobile_checksum_method_dkgprogresscallback_on_progress(void)
{
    return 29497;
}

int32_t uniffi_keep_mobile_checksum_method_healthcallbacks_on_health_check_complete(void)
{
    return 58545;
}

int32_t uniffi_keep_mobile_checksum_method_keepmobile_add_trusted_warden(void)
{
    return 26403;
}

int32_t uniffi_keep_mobile_checksum_method_keepmobile_approve_request(void)
{
    return 54571;
}

int32_t uniffi_keep_mobile_checksum_method_keepmobile_backup_descriptor_gaps(void)
{
    return 49982;
}

int32_t uniffi_keep_mobile_checksum_method_keepmobile_backup_relay_config_gaps(void)
{
    return 1405;
}

int32_t uniffi_keep_mobile_checksum_method_keepmobile_certificate_pin_holds(void)
{
    return 25626;
}

int32_t uniffi_keep_mobile_checksum_method_keepmobile_clear_certificate_pin(void)
{
    return 53300;
}

int32_t uniffi_keep_mobile_checksum_method_keepmobile_clear_certificate_pins(void)
{
    return 20107;
}

int32_t uniffi_keep_mobile_checksum_method_keepmobile_clear_signing_pre_approval(void)
{
    return 22473;
}

int32_t uniffi_keep_mobile_checksum_method_keepmobile_clear_velocity_tracker(void)
{
    return 26484;
}

int32_t uniffi_keep_mobile_checksum_method_keepmobile_create_account_from_mnemonic(void)
{
    return 14982;
}

int32_t uniffi_keep_mobile_checksum_method_keepmobile_create_account_from_mnemonic_with_index(void)
{
    return 37108;
}

int32_t uniffi_keep_mobile_checksum_method_keepmobile_create_backup(void)
{
    return 23217;
}

int32_t uniffi_keep_mobile_checksum_method_keepmobile_delete_policy(void)
{
    return 2738;
}

int32_t uniffi_keep_mobile_checksum_method_keepmobile_delete_relay_config(void)
{
    return 40832;
}

int32_t uniffi_keep_mobile_checksum_method_keepmobile_delete_share(void)
{
    return 21798;
}

int32_t uniffi_keep_mobile_checksum_method_keepmobile_delete_share_by_key(void)
{
    return 57126;
}

int32_t uniffi_keep_mobile_checksum_method_keepmobile_discard_lost_share(void)
{
    return 35406;
}

int32_t uniffi_keep_mobile_checksum_method_keepmobile_discard_pending_dkg_share(void)
{
    return 51039;
}

int32_t uniffi_keep_mobile_checksum_method_keepmobile_evaluate_policy(void)
{
    return 32613;
}

int32_t uniffi_keep_mobile_checksum_method_keepmobile_export_ncryptsec(void)
{
    return 10960;
}

int32_t uniffi_keep_mobile_checksum_method_keepmobile_export_share(void)
{
    return 18556;
}

int32_t uniffi_keep_mobile_checksum_method_keepmobile_floor_fault_decision(void)
{
    return 16009;
}

int32_t uniffi_keep_mobile_checksum_method_keepmobile_floor_fault_status(void)
{
    return 922;
}

int32_t uniffi_keep_mobile_checksum_method_keepmobile_frost_cancel_dkg(void)
{
    return 60272;
}

int32_t uniffi_keep_mobile_checksum_method_keepmobile_frost_dkg_begin(void)
{
    return 25093;
}

int32_t uniffi_keep_mobile_checksum_method_keepmobile_frost_dkg_discard(void)
{
    return 30020;
}

int32_t uniffi_keep_mobile_checksum_method_keepmobile_frost_generate(void)
{
    return 29795;
}

int32_t uniffi_keep_mobile_checksum_method_keepmobile_frost_run_dkg(void)
{
    return 26311;
}

int32_t uniffi_keep_mobile_checksum_method_keepmobile_frost_split(void)
{
    return 14260;
}

int32_t uniffi_keep_mobile_checksum_method_keepmobile_generate_mnemonic(void)
{
    return 61473;
}

int32_t uniffi_keep_mobile_checksum_method_keepmobile_get_active_share(void)
{
    return 4168;
}

int32_t uniffi_keep_mobile_checksum_method_keepmobile_get_active_share_metadata(void)
{
    return 42917;
}

int32_t uniffi_keep_mobile_checksum_method_keepmobile_get_bunker_config(void)
{
    return 65407;
}

int32_t uniffi_keep_mobile_checksum_method_keepmobile_get_certificate_pins(void)
{
    return 51730;
}

int32_t uniffi_keep_mobile_checksum_method_keepmobile_get_kill_switch(void)
{
    return 58995;
}

int32_t uniffi_keep_mobile_checksum_method_keepmobile_get_peers(void)
{
    return 60742;
}

int32_t uniffi_keep_mobile_checksum_method_keepmobile_get_pending_requests(void)
{
    return 35408;
}

int32_t uniffi_keep_mobile_checksum_method_keepmobile_get_policy_info(void)
{
    return 53932;
}

int32_t uniffi_keep_mobile_checksum_method_keepmobile_get_proxy_config(void)
{
    return 43074;
}

int32_t uniffi_keep_mobile_checksum_method_keepmobile_get_relay_config(void)
{
    return 1737;
}

int32_t uniffi_keep_mobile_checksum_method_keepmobile_get_seed_words(void)
{
    return 61150;
}

int32_t uniffi_keep_mobile_checksum_method_keepmobile_get_share_info(void)
{
    return 18014;
}

int32_t uniffi_keep_mobile_checksum_method_keepmobile_get_strict_cert_pinning(void)
{
    return 65168;
}

int32_t uniffi_keep_mobile_checksum_method_keepmobile_has_share(void)
{
    return 307;
}

int32_t uniffi_keep_mobile_checksum_method_keepmobile_health_check(void)
{
    return 32448;
}

int32_t uniffi_keep_mobile_checksum_method_keepmobile_health_status_list(void)
{
    return 51865;
}

int32_t uniffi_keep_mobile_checksum_method_keepmobile_held_relays(void)
{
    return 3599;
}

int32_t uniffi_keep_mobile_checksum_method_keepmobile_import_nsec(void)
{
    return 49154;
}

int32_t uniffi_keep_mobile_checksum_method_keepmobile_import_policy(void)
{
    return 24842;
}

int32_t uniffi_keep_mobile_checksum_method_keepmobile_import_share(void)
{
    return 44363;
}

int32_t uniffi_keep_mobile_checksum_method_keepmobile_initialize(void)
{
    return 15302;
}

int32_t uniffi_keep_mobile_checksum_method_keepmobile_initialize_with_proxy(void)
{
    return 24858;
}

int32_t uniffi_keep_mobile_checksum_method_keepmobile_invalidate_live_node(void)
{
    return 36162;
}

int32_t uniffi_keep_mobile_checksum_method_keepmobile_list_quarantined_shares(void)
{
    return 11300;
}

int32_t uniffi_keep_mobile_checksum_method_keepmobile_list_shares(void)
{
    return 18622;
}

int32_t uniffi_keep_mobile_checksum_method_keepmobile_list_trusted_wardens(void)
{
    return 7430;
}

int32_t uniffi_keep_mobile_checksum_method_keepmobile_mark_share_backed_up(void)
{
    return 27797;
}

int32_t uniffi_keep_mobile_checksum_method_keepmobile_pending_dkg_share(void)
{
    return 61428;
}

int32_t uniffi_keep_mobile_checksum_method_keepmobile_pin_removal_would_hold(void)
{
    return 19778;
}

int32_t uniffi_keep_mobile_checksum_method_keepmobile_policy_configured(void)
{
    return 14061;
}

int32_t uniffi_keep_mobile_checksum_method_keepmobile_policy_status(void)
{
    return 21578;
}

int32_t uniffi_keep_mobile_checksum_method_keepmobile_pre_approve_nostr_event(void)
{
    return 14869;
}

int32_t uniffi_keep_mobile_checksum_method_keepmobile_record_policy_transaction(void)
{
    return 1591;
}

int32_t uniffi_keep_mobile_checksum_method_keepmobile_recover_dkg_share(void)
{
    return 50872;
}

int32_t uniffi_keep_mobile_checksum_method_keepmobile_reject_request(void)
{
    return 50635;
}

int32_t uniffi_keep_mobile_checksum_method_keepmobile_release_certificate_pin_hold(void)
{
    return 55313;
}

int32_t uniffi_keep_mobile_checksum_method_keepmobile_reload_kill_switch(void)
{
    return 37975;
}

int32_t uniffi_keep_mobile_checksum_method_keepmobile_remove_certificate_pin(void)
{
    return 26928;
}

int32_t uniffi_keep_mobile_checksum_method_keepmobile_remove_trusted_warden(void)
{
    return 27840;
}

int32_t uniffi_keep_mobile_checksum_method_keepmobile_remove_unreadable_share(void)
{
    return 43143;
}

int32_t uniffi_keep_mobile_checksum_method_keepmobile_rename_share(void)
{
    return 3220;
}

int32_t uniffi_keep_mobile_checksum_method_keepmobile_replace_certificate_pins(void)
{
    return 51525;
}

int32_t uniffi_keep_mobile_checksum_method_keepmobile_reset_unreadable_relay_config(void)
{
    return 49271;
}

int32_t uniffi_keep_mobile_checksum_method_keepmobile_restart_for_pin_change(void)
{
    return 21090;
}

int32_t uniffi_keep_mobile_checksum_method_keepmobile_restore_backup(void)
{
    return 1396;
}

int32_t uniffi_keep_mobile_checksum_method_keepmobile_restore_quarantined_share(void)
{
    return 31970;
}

int32_t uniffi_keep_mobile_checksum_method_keepmobile_save_bunker_config(void)
{
    return 2119;
}

int32_t uniffi_keep_mobile_checksum_method_keepmobile_save_proxy_config(void)
{
    return 31363;
}

int32_t uniffi_keep_mobile_checksum_method_keepmobile_save_relay_config(void)
{
    return 63918;
}

int32_t uniffi_keep_mobile_checksum_method_keepmobile_set_active_share(void)
{
    return 27182;
}

int32_t uniffi_keep_mobile_checksum_method_keepmobile_set_health_callbacks(void)
{
    return 27984;
}

int32_t uniffi_keep_mobile_checksum_method_keepmobile_set_kill_switch(void)
{
    return 21717;
}

int32_t uniffi_keep_mobile_checksum_method_keepmobile_set_session_store_path(void)
{
    return 29958;
}

int32_t uniffi_keep_mobile_checksum_method_keepmobile_set_signing_pre_approved(void)
{
    return 22577;
}

int32_t uniffi_keep_mobile_checksum_method_keepmobile_set_state_callback(void)
{
    return 26919;
}

int32_t uniffi_keep_mobile_checksum_method_keepmobile_set_strict_cert_pinning(void)
{
    return 35470;
}

int32_t uniffi_keep_mobile_checksum_method_keepmobile_share_store_status(void)
{
    return 43630;
}

int32_t uniffi_keep_mobile_checksum_method_keepmobile_stage_certificate_pin(void)
{
    return 58062;
}

int32_t uniffi_keep_mobile_checksum_method_keepmobile_validate_mnemonic(void)
{
    return 39792;
}

int32_t uniffi_keep_mobile_checksum_method_keepmobile_verify_backup(void)
{
    return 52569;
}

int32_t uniffi_keep_mobile_checksum_method_keepmobile_wallet_announce_xpubs(void)
{
    return 9417;
}

int32_t uniffi_keep_mobile_checksum_method_keepmobile_wallet_descriptor_approve_contribution(void)
{
    return 52844;
}

int32_t uniffi_keep_mobile_checksum_method_keepmobile_wallet_descriptor_cancel(void)
{
    return 10804;
}

int32_t uniffi_keep_mobile_checksum_method_keepmobile_wallet_descriptor_delete(void)
{
    return 33829;
}

int32_t uniffi_keep_mobile_checksum_method_keepmobile_wallet_descriptor_export(void)
{
    return 24183;
}

int32_t uniffi_keep_mobile_checksum_method_keepmobile_wallet_descriptor_list(void)
{
    return 33256;
}

int32_t uniffi_keep_mobile_checksum_method_keepmobile_wallet_descriptor_propose(void)
{
    return 1572;
}

int32_t uniffi_keep_mobile_checksum_method_keepmobile_wallet_descriptor_propose_with_timeout(void)
{
    return 57812;
}

int32_t uniffi_keep_mobile_checksum_method_keepmobile_wallet_descriptor_repair_index(void)
{
    return 32528;
}

int32_t uniffi_keep_mobile_checksum_method_keepmobile_wallet_descriptor_set_callbacks(void)
{
    return 40036;
}

int32_t uniffi_keep_mobile_checksum_method_keepmobile_wallet_get_peer_recovery_xpubs(void)
{
    return 12;
}

int32_t uniffi_keep_mobile_checksum_method_keepmobile_wallet_register_on_device(void)
{
    return 25736;
}

int32_t uniffi_keep_mobile_checksum_method_keepmobile_warden_governance(void)
{
    return 36259;
}

int32_t uniffi_keep_mobile_checksum_method_keepmobile_write_kill_switch(void)
{
    return 4850;
}

int32_t uniffi_keep_mobile_checksum_method_keepstatecallback_on_state_changed(void)
{
    return 35212;
}

int32_t uniffi_keep_mobile_checksum_method_nip46bunkerratelimiter_clear(void)
{
    return 52517;
}

int32_t uniffi_keep_mobile_checksum_method_nip46bunkerratelimiter_is_rate_limited(void)
{
    return 37218;
}

int32_t uniffi_keep_mobile_checksum_method_nip46bunkerratelimiter_reset_consecutive(void)
{
    return 24498;
}

int32_t uniffi_keep_mobile_checksum_method_nip55auditchainverifier_feed(void)
{
    return 52184;
}

int32_t uniffi_keep_mobile_checksum_method_nip55auditchainverifier_finish(void)
{
    return 11970;
}

int32_t uniffi_keep_mobile_checksum_method_nip55handler_build_result_intent(void)
{
    return 18069;
}

int32_t uniffi_keep_mobile_checksum_method_nip55handler_evaluate_request(void)
{
    return 25630;
}

int32_t uniffi_keep_mobile_checksum_method_nip55handler_handle_batch_request(void)
{
    return 52954;
}

int32_t uniffi_keep_mobile_checksum_method_nip55handler_handle_request(void)
{
    return 42045;
}

int32_t uniffi_keep_mobile_checksum_method_nip55handler_parse_intent_uri(void)
{
    return 34794;
}

int32_t uniffi_keep_mobile_checksum_method_nip55handler_serialize_batch_results(void)
{
    return 63679;
}

int32_t uniffi_keep_mobile_checksum_method_nip55noncestore_cleanup_expired(void)
{
    return 30890;
}

int32_t uniffi_keep_mobile_checksum_method_nip55noncestore_clear(void)
{
    return 18066;
}

int32_t uniffi_keep_mobile_checksum_method_nip55noncestore_consume(void)
{
    return 31684;
}

int32_t uniffi_keep_mobile_checksum_method_nip55noncestore_generate(void)
{
    return 29604;
}

int32_t uniffi_keep_mobile_checksum_method_nip55requestratelimiter_check(void)
{
    return 58917;
}

int32_t uniffi_keep_mobile_checksum_method_psbtparser_analyze(void)
{
    return 64467;
}

int32_t uniffi_keep_mobile_checksum_method_psbtparser_get_input_count(void)
{
    return 30988;
}

int32_t uniffi_keep_mobile_checksum_method_psbtparser_get_output_count(void)
{
    return 43895;
}

int32_t uniffi_keep_mobile_checksum_method_psbtparser_get_sighash_for_input(void)
{
    return 65391;
}

int32_t uniffi_keep_mobile_checksum_method_psbtparser_get_taproot_sighashes(void)
{
    return 29023;
}

int32_t uniffi_keep_mobile_checksum_method_psbtparser_set_network(void)
{
    return 41050;
}

int32_t uniffi_keep_mobile_checksum_method_psbtparser_to_base64(void)
{
    return 19483;
}

int32_t uniffi_keep_mobile_checksum_method_psbtparser_to_bytes(void)
{
    return 13882;
}

int32_t uniffi_keep_mobile_checksum_method_psbtparser_with_wallet_descriptor(void)
{
    return 28815;
}

int32_t uniffi_keep_mobile_checksum_method_securestorage_delete_share(void)
{
    return 42271;
}

int32_t uniffi_keep_mobile_checksum_method_securestorage_delete_share_by_key(void)
{
    return 3918;
}

int32_t uniffi_keep_mobile_checksum_method_securestorage_get_active_share_key(void)
{
    return 54680;
}

int32_t uniffi_keep_mobile_checksum_method_securestorage_get_share_metadata(void)
{
    return 26761;
}

int32_t uniffi_keep_mobile_checksum_method_securestorage_has_share(void)
{
    return 40463;
}

int32_t uniffi_keep_mobile_checksum_method_securestorage_list_all_shares(void)
{
    return 45287;
}

int32_t uniffi_keep_mobile_checksum_method_securestorage_list_quarantined_share_keys(void)
{
    return 47238;
}

int32_t uniffi_keep_mobile_checksum_method_securestorage_load_share(void)
{
    return 60956;
}

int32_t uniffi_keep_mobile_checksum_method_securestorage_load_share_by_key(void)
{
    return 44394;
}

int32_t uniffi_keep_mobile_checksum_method_securestorage_probe_share_by_key(void)
{
    return 48367;
}

int32_t uniffi_keep_mobile_checksum_method_securestorage_quarantine_share_by_key(void)
{
    return 29619;
}

int32_t uniffi_keep_mobile_checksum_method_securestorage_read_active_share_key(void)
{
    return 49873;
}

int32_t uniffi_keep_mobile_checksum_method_securestorage_read_share_registry(void)
{
    return 27390;
}

int32_t uniffi_keep_mobile_checksum_method_securestorage_restore_quarantined_share(void)
{
    return 8177;
}

int32_t uniffi_keep_mobile_checksum_method_securestorage_set_active_share_key(void)
{
    return 15658;
}

int32_t uniffi_keep_mobile_checksum_method_securestorage_store_share(void)
{
    return 7385;
}

int32_t uniffi_keep_mobile_checksum_method_securestorage_store_share_by_key(void)
{
    return 11;
}

int32_t uniffi_keep_mobile_checksum_method_signingauditlog_clear_entries(void)
{
    return 2848;
}

int32_t uniffi_keep_mobile_checksum_method_signingauditlog_export_json(void)
{
    return 30091;
}

int32_t uniffi_keep_mobile_checksum_method_signingauditlog_get_distinct_callers(void)
{
    return 19013;
}

int32_t uniffi_keep_mobile_checksum_method_signingauditlog_get_entries(void)
{
    return 32469;
}

int32_t uniffi_keep_mobile_checksum_method_signingauditlog_get_entry_count(void)
{
    return 839;
}

int32_t uniffi_keep_mobile_checksum_method_signingauditlog_log_event(void)
{
    return 57322;
}

int32_t uniffi_keep_mobile_checksum_method_signingauditstorage_clear_entries(void)
{
    return 19875;
}

int32_t uniffi_keep_mobile_checksum_method_signingauditstorage_distinct_callers(void)
{
    return 4512;
}

int32_t uniffi_keep_mobile_checksum_method_signingauditstorage_entry_count(void)
{
    return 9810;
}

int32_t uniffi_keep_mobile_checksum_method_signingauditstorage_load_entries(void)
{
    return 5515;
}

int32_t uniffi_keep_mobile_checksum_method_signingauditstorage_load_entries_page(void)
{
    return 48338;
}

int32_t uniffi_keep_mobile_checksum_method_signingauditstorage_load_last_entry(void)
{
    return 48778;
}

int32_t uniffi_keep_mobile_checksum_method_signingauditstorage_store_entry(void)
{
    return 4380;
}

int32_t uniffi_keep_mobile_checksum_method_signingratelimiter_check_and_record(void)
{
    return 8911;
}

int32_t uniffi_keep_mobile_checksum_method_signingratelimiter_clear_all(void)
{
    return 8465;
}

int32_t uniffi_keep_mobile_checksum_method_signingratelimiter_clear_cooling_off(void)
{
    return 766;
}

int32_t uniffi_keep_mobile_checksum_method_signingratelimiter_get_usage_stats(void)
{
    return 40047;
}

int32_t uniffi_keep_mobile_checksum_method_signingratelimiterstorage_clear(void)
{
    return 44235;
}

int32_t uniffi_keep_mobile_checksum_method_signingratelimiterstorage_load(void)
{
    return 44054;
}

int32_t uniffi_keep_mobile_checksum_method_signingratelimiterstorage_remove(void)
{
    return 48112;
}

int32_t uniffi_keep_mobile_checksum_method_signingratelimiterstorage_save(void)
{
    return 15110;
}

int32_t uniffi_keep_mobile_checksum_method_signpolicyselectionstorage_load(void)
{
    return 41763;
}

int32_t uniffi_keep_mobile_checksum_method_signpolicyselectionstorage_remove(void)
{
    return 41346;
}

int32_t uniffi_keep_mobile_checksum_method_signpolicyselectionstorage_save(void)
{
    return 37651;
}

int32_t uniffi_keep_mobile_checksum_method_signpolicystore_adopt_legacy_override(void)
{
    return 5122;
}

int32_t uniffi_keep_mobile_checksum_method_signpolicystore_adopted_by_another(void)
{
    return 49296;
}

int32_t uniffi_keep_mobile_checksum_method_signpolicystore_app_override(void)
{
    return 17921;
}

int32_t uniffi_keep_mobile_checksum_method_signpolicystore_effective_policy(void)
{
    return 1313;
}

int32_t uniffi_keep_mobile_checksum_method_signpolicystore_effective_policy_mode(void)
{
    return 58004;
}

int32_t uniffi_keep_mobile_checksum_method_signpolicystore_global_policy(void)
{
    return 55695;
}

int32_t uniffi_keep_mobile_checksum_method_signpolicystore_set_app_override(void)
{
    return 48699;
}

int32_t uniffi_keep_mobile_checksum_method_signpolicystore_set_global_policy(void)
{
    return 63420;
}
