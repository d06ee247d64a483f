/*
 * Declares a set of native functions that take no arguments and return an int, and binds them to
 * the keep_mobile native library through JNA direct mapping when the class is first initialized.
 * The static block at the bottom registers every native method in the class against the library
 * file that Keep_mobileKt.findLibraryName resolves. It then hands the single INSTANCE to two
 * Keep_mobileKt check routines, the contract version check first and the checksum check second.
 * All of this runs inside the static initializer, so a missing symbol or an exception thrown by
 * either check stops class initialization, and every later use of the class fails as well. Callers
 * never construct the class; they reach the natives only through INSTANCE.
 */
package io.privkey.keep.uniffi;

import com.sun.jna.Native;

// A JNA library interface for the symbols we need to check before continuing with the rest of UniFFI
public final class IntegrityCheckingUniffiLib {
    /**
     * Private, so INSTANCE is the only object of this type. It is created during static
     * initialization before Native.register runs, which works because the constructor does nothing
     * and calls no native method.
     */
    private IntegrityCheckingUniffiLib() {
    }

    // Calling this forces the static initializer to run
    public final void ensureInitialized$app() {
    }

    /**
     * A static final int with a constant initializer is a compile-time constant, so javac inlines
     * it into other classes that read it. Such a read therefore neither initializes this class nor
     * loads the native library; only INSTANCE, ensureInitialized$app or a native call does that.
     */
    public static final int $stable = 0;

    /**
     * This is the only declaration without the checksum_ prefix. Like every other native here it
     * takes no arguments and returns a 32-bit int. JNA direct mapping binds it by its exact Java
     * name, so renaming it, adding a parameter or changing the return type breaks registration in
     * the static block.
     */
    public native int ffi_keep_mobile_uniffi_contract_version();

    /**
     * The constructor_ entries are listed alphabetically by type name. Native.register matches
     * each native method to a library export by name, so their order in the class has no effect on
     * binding. A method whose export the library lacks makes registration throw
     * UnsatisfiedLinkError while the class is being initialized.
     */
    public native int uniffi_keep_mobile_checksum_constructor_approverhandler_new();

    public native int uniffi_keep_mobile_checksum_constructor_auditlog_new();

    public native int uniffi_keep_mobile_checksum_constructor_bunkerhandler_new();

    public native int uniffi_keep_mobile_checksum_constructor_keepmobile_new();

    public native int uniffi_keep_mobile_checksum_constructor_nip46bunkerratelimiter_new();

    public native int uniffi_keep_mobile_checksum_constructor_nip55auditchainverifier_new();

    public native int uniffi_keep_mobile_checksum_constructor_nip55handler_new();

    public native int uniffi_keep_mobile_checksum_constructor_nip55noncestore_new();

    public native int uniffi_keep_mobile_checksum_constructor_nip55requestratelimiter_new();

    /**
     * The parser type has two entries here, from_base64 and from_bytes. Each export needs its own
     * Java method with the identical name, because the binding is one method per symbol and
     * parameterless methods cannot share a name.
     */
    public native int uniffi_keep_mobile_checksum_constructor_psbtparser_from_base64();

    public native int uniffi_keep_mobile_checksum_constructor_psbtparser_from_bytes();

    public native int uniffi_keep_mobile_checksum_constructor_signingauditlog_new();

    public native int uniffi_keep_mobile_checksum_constructor_signingratelimiter_new();

    public native int uniffi_keep_mobile_checksum_constructor_signpolicystore_new();

    /**
     * The func_ entries name free-standing functions rather than members of a type. They are
     * declared exactly like the rest, returning an int and taking no arguments, so JNA has no
     * argument conversion to perform and only maps the int result.
     */
    public native int uniffi_keep_mobile_checksum_func_assess_signing_risk();

    public native int uniffi_keep_mobile_checksum_func_backup_min_passphrase_length();

    public native int uniffi_keep_mobile_checksum_func_evaluate_sign_policy();

    public native int uniffi_keep_mobile_checksum_func_evaluate_sign_policy_selection();

    public native int uniffi_keep_mobile_checksum_func_format_event_id_display();

    public native int uniffi_keep_mobile_checksum_func_format_pubkey_display();

    public native int uniffi_keep_mobile_checksum_func_format_timestamp();

    public native int uniffi_keep_mobile_checksum_func_format_timestamp_detailed();

    public native int uniffi_keep_mobile_checksum_func_frost_assemble_roster();

    public native int uniffi_keep_mobile_checksum_func_frost_verify_roster();

    public native int uniffi_keep_mobile_checksum_func_generate_animated_frames();

    public native int uniffi_keep_mobile_checksum_func_hex_to_npub();

    public native int uniffi_keep_mobile_checksum_func_is_hex_64();

    public native int uniffi_keep_mobile_checksum_func_is_sensitive_kind();

    public native int uniffi_keep_mobile_checksum_func_is_valid_bech32_char();

    public native int uniffi_keep_mobile_checksum_func_is_valid_nsec_format();

    public native int uniffi_keep_mobile_checksum_func_nip46_approval_timeout_secs();

    public native int uniffi_keep_mobile_checksum_func_nip55_audit_entry_hash();

    public native int uniffi_keep_mobile_checksum_func_nip55_audit_tip_mac();

    public native int uniffi_keep_mobile_checksum_func_nip55_check_velocity();

    public native int uniffi_keep_mobile_checksum_func_nip55_duration_millis();

    public native int uniffi_keep_mobile_checksum_func_nip55_duration_should_persist();

    public native int uniffi_keep_mobile_checksum_func_nip55_effective_grant_duration();

    public native int uniffi_keep_mobile_checksum_func_nip55_extract_relay_host();

    public native int uniffi_keep_mobile_checksum_func_nip55_max_batch_size();

    public native int uniffi_keep_mobile_checksum_func_nip55_needs_biometric();

    public native int uniffi_keep_mobile_checksum_func_nip55_normalize_relay_host();

    public native int uniffi_keep_mobile_checksum_func_nip55_parse_permissions();

    public native int uniffi_keep_mobile_checksum_func_nip55_relay_auth_gate();

    public native int uniffi_keep_mobile_checksum_func_nip55_resolve_decision();

    public native int uniffi_keep_mobile_checksum_func_nip55_signable_event_kind();

    public native int uniffi_keep_mobile_checksum_func_nip55_timestamp_expired();

    /**
     * This entry and the with_tip entry after it are two separate exports, each with its own Java
     * method. Neither value is computed from the other on the Java side.
     */
    public native int uniffi_keep_mobile_checksum_func_nip55_verify_audit_chain();

    public native int uniffi_keep_mobile_checksum_func_nip55_verify_audit_chain_with_tip();

    public native int uniffi_keep_mobile_checksum_func_nip55_verify_caller();

    public native int uniffi_keep_mobile_checksum_func_parse_bunker_url();

    public native int uniffi_keep_mobile_checksum_func_reassemble_animated_frames();

    public native int uniffi_keep_mobile_checksum_func_recover_nsec();

    public native int uniffi_keep_mobile_checksum_func_sensitive_kind_warning();

    public native int uniffi_keep_mobile_checksum_func_storage_entry_mac();

    public native int uniffi_keep_mobile_checksum_func_storage_tip_mac();

    public native int uniffi_keep_mobile_checksum_func_storage_verify_entry_mac();

    public native int uniffi_keep_mobile_checksum_func_storage_verify_tip_mac();

    public native int uniffi_keep_mobile_checksum_func_truncate_str();

    /**
     * The method_ entries start here and run to the end of the natives, sorted by type name and
     * then by method name. Names built from callback types, such as this one, are declared in the
     * same form as the rest. Adding or removing an entry means keeping this list and the library's
     * exports in step, because a Java method without a matching export stops initialization.
     */
    public native int uniffi_keep_mobile_checksum_method_approvercallbacks_on_event();

    public native int uniffi_keep_mobile_checksum_method_approverhandler_acknowledge_alerts();

    public native int uniffi_keep_mobile_checksum_method_approverhandler_begin_pairing();

    public native int uniffi_keep_mobile_checksum_method_approverhandler_decision_digest();

    public native int uniffi_keep_mobile_checksum_method_approverhandler_finish_pairing();

    public native int uniffi_keep_mobile_checksum_method_approverhandler_forget();

    public native int uniffi_keep_mobile_checksum_method_approverhandler_freeze();

    public native int uniffi_keep_mobile_checksum_method_approverhandler_pairing_attestation_challenge();

    public native int uniffi_keep_mobile_checksum_method_approverhandler_send_decision();

    public native int uniffi_keep_mobile_checksum_method_approverhandler_send_unfreeze();

    public native int uniffi_keep_mobile_checksum_method_approverhandler_shutdown();

    public native int uniffi_keep_mobile_checksum_method_approverhandler_start();

    public native int uniffi_keep_mobile_checksum_method_approverhandler_status();

    public native int uniffi_keep_mobile_checksum_method_approverhandler_stop();

    public native int uniffi_keep_mobile_checksum_method_approverhandler_unfreeze_digest();

    public native int uniffi_keep_mobile_checksum_method_approverhandler_waiting_requests();

    /**
     * The auditlog_ and auditstorage_ prefixes are distinct, so clear_entries and entry_count
     * appear under both further down. Each of these is a separate export bound to its own method.
     */
    public native int uniffi_keep_mobile_checksum_method_auditlog_clear_entries();

    public native int uniffi_keep_mobile_checksum_method_auditlog_entry_count();

    public native int uniffi_keep_mobile_checksum_method_auditlog_export_json();

    public native int uniffi_keep_mobile_checksum_method_auditlog_get_entries();

    public native int uniffi_keep_mobile_checksum_method_auditlog_log_event();

    public native int uniffi_keep_mobile_checksum_method_auditlog_verify_chain();

    public native int uniffi_keep_mobile_checksum_method_auditstorage_clear_entries();

    public native int uniffi_keep_mobile_checksum_method_auditstorage_entry_count();

    public native int uniffi_keep_mobile_checksum_method_auditstorage_load_entries();

    public native int uniffi_keep_mobile_checksum_method_auditstorage_load_last_entry();

    public native int uniffi_keep_mobile_checksum_method_auditstorage_store_entry();

    /**
     * The bunkercallbacks_ entries are bound here even though they name callback operations. They
     * take no arguments and return an int like the other declarations.
     */
    public native int uniffi_keep_mobile_checksum_method_bunkercallbacks_on_connect();

    public native int uniffi_keep_mobile_checksum_method_bunkercallbacks_on_log();

    public native int uniffi_keep_mobile_checksum_method_bunkercallbacks_request_approval();

    public native int uniffi_keep_mobile_checksum_method_bunkerhandler_accept_nostrconnect();

    public native int uniffi_keep_mobile_checksum_method_bunkerhandler_get_bunker_status();

    public native int uniffi_keep_mobile_checksum_method_bunkerhandler_get_bunker_url();

    public native int uniffi_keep_mobile_checksum_method_bunkerhandler_parse_nostrconnect();

    public native int uniffi_keep_mobile_checksum_method_bunkerhandler_revoke_all_clients();

    public native int uniffi_keep_mobile_checksum_method_bunkerhandler_revoke_client();

    public native int uniffi_keep_mobile_checksum_method_bunkerhandler_rotate_bunker_credentials();

    /**
     * start_bunker and start_bunker_with_proxy are two exports with two methods. The longer name
     * follows the shorter one because of the alphabetical order.
     */
    public native int uniffi_keep_mobile_checksum_method_bunkerhandler_start_bunker();

    public native int uniffi_keep_mobile_checksum_method_bunkerhandler_start_bunker_with_proxy();

    public native int uniffi_keep_mobile_checksum_method_bunkerhandler_stop_bunker();

    /**
     * All descriptorcallbacks_ entries sit together, so the whole set for this type can be
     * compared with the library's exports in one place.
     */
    public native int uniffi_keep_mobile_checksum_method_descriptorcallbacks_on_complete();

    public native int uniffi_keep_mobile_checksum_method_descriptorcallbacks_on_contributed();

    public native int uniffi_keep_mobile_checksum_method_descriptorcallbacks_on_contribution_needed();

    public native int uniffi_keep_mobile_checksum_method_descriptorcallbacks_on_failed();

    public native int uniffi_keep_mobile_checksum_method_descriptorcallbacks_on_proposed();

    public native int uniffi_keep_mobile_checksum_method_descriptorcallbacks_on_xpub_announced();

    public native int uniffi_keep_mobile_checksum_method_dkgprogresscallback_on_progress();

    public native int uniffi_keep_mobile_checksum_method_healthcallbacks_on_health_check_complete();

    /**
     * The keepmobile_ block is the largest group and stays sorted alphabetically. A new entry
     * therefore has one obvious place in the list, and a duplicate name shows up next to its twin;
     * the compiler rejects a duplicate because these methods have no parameters.
     */
    public native int uniffi_keep_mobile_checksum_method_keepmobile_add_trusted_warden();

    public native int uniffi_keep_mobile_checksum_method_keepmobile_approve_request();

    public native int uniffi_keep_mobile_checksum_method_keepmobile_backup_descriptor_gaps();

    public native int uniffi_keep_mobile_checksum_method_keepmobile_backup_relay_config_gaps();

    public native int uniffi_keep_mobile_checksum_method_keepmobile_certificate_pin_holds();

    public native int uniffi_keep_mobile_checksum_method_keepmobile_clear_certificate_pin();

    public native int uniffi_keep_mobile_checksum_method_keepmobile_clear_certificate_pins();

    public native int uniffi_keep_mobile_checksum_method_keepmobile_clear_signing_pre_approval();

    public native int uniffi_keep_mobile_checksum_method_keepmobile_clear_velocity_tracker();

    public native int uniffi_keep_mobile_checksum_method_keepmobile_create_account_from_mnemonic();

    /**
     * The _with_index variant is a separate export with its own method. Java could not overload it
     * with the entry above, because both take no arguments.
     */
    public native int uniffi_keep_mobile_checksum_method_keepmobile_create_account_from_mnemonic_with_index();

    public native int uniffi_keep_mobile_checksum_method_keepmobile_create_backup();

    public native int uniffi_keep_mobile_checksum_method_keepmobile_delete_policy();

    public native int uniffi_keep_mobile_checksum_method_keepmobile_delete_relay_config();

    public native int uniffi_keep_mobile_checksum_method_keepmobile_delete_share();

    public native int uniffi_keep_mobile_checksum_method_keepmobile_delete_share_by_key();

    public native int uniffi_keep_mobile_checksum_method_keepmobile_discard_lost_share();

    public native int uniffi_keep_mobile_checksum_method_keepmobile_discard_pending_dkg_share();

    public native int uniffi_keep_mobile_checksum_method_keepmobile_evaluate_policy();

    public native int uniffi_keep_mobile_checksum_method_keepmobile_export_ncryptsec();

    public native int uniffi_keep_mobile_checksum_method_keepmobile_export_share();

    public native int uniffi_keep_mobile_checksum_method_keepmobile_floor_fault_decision();

    public native int uniffi_keep_mobile_checksum_method_keepmobile_floor_fault_status();

    public native int uniffi_keep_mobile_checksum_method_keepmobile_frost_cancel_dkg();

    public native int uniffi_keep_mobile_checksum_method_keepmobile_frost_dkg_begin();

    public native int uniffi_keep_mobile_checksum_method_keepmobile_frost_dkg_discard();

    public native int uniffi_keep_mobile_checksum_method_keepmobile_frost_generate();

    public native int uniffi_keep_mobile_checksum_method_keepmobile_frost_run_dkg();

    public native int uniffi_keep_mobile_checksum_method_keepmobile_frost_split();

    public native int uniffi_keep_mobile_checksum_method_keepmobile_generate_mnemonic();

    public native int uniffi_keep_mobile_checksum_method_keepmobile_get_active_share();

    public native int uniffi_keep_mobile_checksum_method_keepmobile_get_active_share_metadata();

    public native int uniffi_keep_mobile_checksum_method_keepmobile_get_bunker_config();

    public native int uniffi_keep_mobile_checksum_method_keepmobile_get_certificate_pins();

    public native int uniffi_keep_mobile_checksum_method_keepmobile_get_kill_switch();

    public native int uniffi_keep_mobile_checksum_method_keepmobile_get_peers();

    public native int uniffi_keep_mobile_checksum_method_keepmobile_get_pending_requests();

    public native int uniffi_keep_mobile_checksum_method_keepmobile_get_policy_info();

    public native int uniffi_keep_mobile_checksum_method_keepmobile_get_proxy_config();

    public native int uniffi_keep_mobile_checksum_method_keepmobile_get_relay_config();

    public native int uniffi_keep_mobile_checksum_method_keepmobile_get_seed_words();

    public native int uniffi_keep_mobile_checksum_method_keepmobile_get_share_info();

    public native int uniffi_keep_mobile_checksum_method_keepmobile_get_strict_cert_pinning();

    public native int uniffi_keep_mobile_checksum_method_keepmobile_has_share();

    public native int uniffi_keep_mobile_checksum_method_keepmobile_health_check();

    public native int uniffi_keep_mobile_checksum_method_keepmobile_health_status_list();

    public native int uniffi_keep_mobile_checksum_method_keepmobile_held_relays();

    public native int uniffi_keep_mobile_checksum_method_keepmobile_import_nsec();

    public native int uniffi_keep_mobile_checksum_method_keepmobile_import_policy();

    public native int uniffi_keep_mobile_checksum_method_keepmobile_import_share();

    public native int uniffi_keep_mobile_checksum_method_keepmobile_initialize();

    public native int uniffi_keep_mobile_checksum_method_keepmobile_initialize_with_proxy();

    public native int uniffi_keep_mobile_checksum_method_keepmobile_invalidate_live_node();

    public native int uniffi_keep_mobile_checksum_method_keepmobile_list_quarantined_shares();

    public native int uniffi_keep_mobile_checksum_method_keepmobile_list_shares();

    public native int uniffi_keep_mobile_checksum_method_keepmobile_list_trusted_wardens();

    public native int uniffi_keep_mobile_checksum_method_keepmobile_mark_share_backed_up();

    public native int uniffi_keep_mobile_checksum_method_keepmobile_pending_dkg_share();

    public native int uniffi_keep_mobile_checksum_method_keepmobile_pin_removal_would_hold();

    public native int uniffi_keep_mobile_checksum_method_keepmobile_policy_configured();

    public native int uniffi_keep_mobile_checksum_method_keepmobile_policy_status();

    public native int uniffi_keep_mobile_checksum_method_keepmobile_pre_approve_nostr_event();

    public native int uniffi_keep_mobile_checksum_method_keepmobile_record_policy_transaction();

    public native int uniffi_keep_mobile_checksum_method_keepmobile_recover_dkg_share();

    public native int uniffi_keep_mobile_checksum_method_keepmobile_reject_request();

    public native int uniffi_keep_mobile_checksum_method_keepmobile_release_certificate_pin_hold();

    public native int uniffi_keep_mobile_checksum_method_keepmobile_reload_kill_switch();

    public native int uniffi_keep_mobile_checksum_method_keepmobile_remove_certificate_pin();

    public native int uniffi_keep_mobile_checksum_method_keepmobile_remove_trusted_warden();

    public native int uniffi_keep_mobile_checksum_method_keepmobile_remove_unreadable_share();

    public native int uniffi_keep_mobile_checksum_method_keepmobile_rename_share();

    public native int uniffi_keep_mobile_checksum_method_keepmobile_replace_certificate_pins();

    public native int uniffi_keep_mobile_checksum_method_keepmobile_reset_unreadable_relay_config();

    public native int uniffi_keep_mobile_checksum_method_keepmobile_restart_for_pin_change();

    public native int uniffi_keep_mobile_checksum_method_keepmobile_restore_backup();

    public native int uniffi_keep_mobile_checksum_method_keepmobile_restore_quarantined_share();

    public native int uniffi_keep_mobile_checksum_method_keepmobile_save_bunker_config();

    public native int uniffi_keep_mobile_checksum_method_keepmobile_save_proxy_config();

    public native int uniffi_keep_mobile_checksum_method_keepmobile_save_relay_config();

    public native int uniffi_keep_mobile_checksum_method_keepmobile_set_active_share();

    public native int uniffi_keep_mobile_checksum_method_keepmobile_set_health_callbacks();

    public native int uniffi_keep_mobile_checksum_method_keepmobile_set_kill_switch();

    public native int uniffi_keep_mobile_checksum_method_keepmobile_set_session_store_path();

    public native int uniffi_keep_mobile_checksum_method_keepmobile_set_signing_pre_approved();

    public native int uniffi_keep_mobile_checksum_method_keepmobile_set_state_callback();

    public native int uniffi_keep_mobile_checksum_method_keepmobile_set_strict_cert_pinning();

    public native int uniffi_keep_mobile_checksum_method_keepmobile_share_store_status();

    public native int uniffi_keep_mobile_checksum_method_keepmobile_stage_certificate_pin();

    public native int uniffi_keep_mobile_checksum_method_keepmobile_validate_mnemonic();

    public native int uniffi_keep_mobile_checksum_method_keepmobile_verify_backup();

    public native int uniffi_keep_mobile_checksum_method_keepmobile_wallet_announce_xpubs();

    public native int uniffi_keep_mobile_checksum_method_keepmobile_wallet_descriptor_approve_contribution();

    public native int uniffi_keep_mobile_checksum_method_keepmobile_wallet_descriptor_cancel();

    public native int uniffi_keep_mobile_checksum_method_keepmobile_wallet_descriptor_delete();

    public native int uniffi_keep_mobile_checksum_method_keepmobile_wallet_descriptor_export();

    public native int uniffi_keep_mobile_checksum_method_keepmobile_wallet_descriptor_list();

    public native int uniffi_keep_mobile_checksum_method_keepmobile_wallet_descriptor_propose();

    public native int uniffi_keep_mobile_checksum_method_keepmobile_wallet_descriptor_propose_with_timeout();

    public native int uniffi_keep_mobile_checksum_method_keepmobile_wallet_descriptor_repair_index();

    public native int uniffi_keep_mobile_checksum_method_keepmobile_wallet_descriptor_set_callbacks();

    public native int uniffi_keep_mobile_checksum_method_keepmobile_wallet_get_peer_recovery_xpubs();

    public native int uniffi_keep_mobile_checksum_method_keepmobile_wallet_register_on_device();

    public native int uniffi_keep_mobile_checksum_method_keepmobile_warden_governance();

    public native int uniffi_keep_mobile_checksum_method_keepmobile_write_kill_switch();

    /**
     * keepstatecallback_ has a single entry and sits between keepmobile_ and nip46 in sort order.
     * It is bound the same way as the larger groups.
     */
    public native int uniffi_keep_mobile_checksum_method_keepstatecallback_on_state_changed();

    /**
     * The nip46bunkerratelimiter_ and nip55 groups that follow are separate prefixes. Entries with
     * the same suffix, such as clear, are distinct exports under each prefix.
     */
    public native int uniffi_keep_mobile_checksum_method_nip46bunkerratelimiter_clear();

    public native int uniffi_keep_mobile_checksum_method_nip46bunkerratelimiter_is_rate_limited();

    public native int uniffi_keep_mobile_checksum_method_nip46bunkerratelimiter_reset_consecutive();

    public native int uniffi_keep_mobile_checksum_method_nip55auditchainverifier_feed();

    public native int uniffi_keep_mobile_checksum_method_nip55auditchainverifier_finish();

    public native int uniffi_keep_mobile_checksum_method_nip55handler_build_result_intent();

    public native int uniffi_keep_mobile_checksum_method_nip55handler_evaluate_request();

    public native int uniffi_keep_mobile_checksum_method_nip55handler_handle_batch_request();

    public native int uniffi_keep_mobile_checksum_method_nip55handler_handle_request();

    public native int uniffi_keep_mobile_checksum_method_nip55handler_parse_intent_uri();

    public native int uniffi_keep_mobile_checksum_method_nip55handler_serialize_batch_results();

    public native int uniffi_keep_mobile_checksum_method_nip55noncestore_cleanup_expired();

    public native int uniffi_keep_mobile_checksum_method_nip55noncestore_clear();

    public native int uniffi_keep_mobile_checksum_method_nip55noncestore_consume();

    public native int uniffi_keep_mobile_checksum_method_nip55noncestore_generate();

    public native int uniffi_keep_mobile_checksum_method_nip55requestratelimiter_check();

    /**
     * The psbtparser_ methods complement the two constructor_ entries for the same type declared
     * near the top. Together they cover the parser's constructors and its methods.
     */
    public native int uniffi_keep_mobile_checksum_method_psbtparser_analyze();

    public native int uniffi_keep_mobile_checksum_method_psbtparser_get_input_count();

    public native int uniffi_keep_mobile_checksum_method_psbtparser_get_output_count();

    public native int uniffi_keep_mobile_checksum_method_psbtparser_get_sighash_for_input();

    public native int uniffi_keep_mobile_checksum_method_psbtparser_get_taproot_sighashes();

    public native int uniffi_keep_mobile_checksum_method_psbtparser_set_network();

    public native int uniffi_keep_mobile_checksum_method_psbtparser_to_base64();

    public native int uniffi_keep_mobile_checksum_method_psbtparser_to_bytes();

    public native int uniffi_keep_mobile_checksum_method_psbtparser_with_wallet_descriptor();

    /**
     * The securestorage_ entries include both plain and _by_key variants, for example delete_share
     * and delete_share_by_key. Each is a separate symbol that needs its own declaration.
     */
    public native int uniffi_keep_mobile_checksum_method_securestorage_delete_share();

    public native int uniffi_keep_mobile_checksum_method_securestorage_delete_share_by_key();

    public native int uniffi_keep_mobile_checksum_method_securestorage_get_active_share_key();

    public native int uniffi_keep_mobile_checksum_method_securestorage_get_share_metadata();

    public native int uniffi_keep_mobile_checksum_method_securestorage_has_share();

    public native int uniffi_keep_mobile_checksum_method_securestorage_list_all_shares();

    public native int uniffi_keep_mobile_checksum_method_securestorage_list_quarantined_share_keys();

    public native int uniffi_keep_mobile_checksum_method_securestorage_load_share();

    public native int uniffi_keep_mobile_checksum_method_securestorage_load_share_by_key();

    public native int uniffi_keep_mobile_checksum_method_securestorage_probe_share_by_key();

    public native int uniffi_keep_mobile_checksum_method_securestorage_quarantine_share_by_key();

    public native int uniffi_keep_mobile_checksum_method_securestorage_read_active_share_key();

    public native int uniffi_keep_mobile_checksum_method_securestorage_read_share_registry();

    public native int uniffi_keep_mobile_checksum_method_securestorage_restore_quarantined_share();

    public native int uniffi_keep_mobile_checksum_method_securestorage_set_active_share_key();

    public native int uniffi_keep_mobile_checksum_method_securestorage_store_share();

    public native int uniffi_keep_mobile_checksum_method_securestorage_store_share_by_key();

    /**
     * signingauditlog_ and signingauditstorage_ are distinct prefixes. For example,
     * get_entry_count here and entry_count under signingauditstorage_ are different exports with
     * different names.
     */
    public native int uniffi_keep_mobile_checksum_method_signingauditlog_clear_entries();

    public native int uniffi_keep_mobile_checksum_method_signingauditlog_export_json();

    public native int uniffi_keep_mobile_checksum_method_signingauditlog_get_distinct_callers();

    public native int uniffi_keep_mobile_checksum_method_signingauditlog_get_entries();

    public native int uniffi_keep_mobile_checksum_method_signingauditlog_get_entry_count();

    public native int uniffi_keep_mobile_checksum_method_signingauditlog_log_event();

    public native int uniffi_keep_mobile_checksum_method_signingauditstorage_clear_entries();

    public native int uniffi_keep_mobile_checksum_method_signingauditstorage_distinct_callers();

    public native int uniffi_keep_mobile_checksum_method_signingauditstorage_entry_count();

    public native int uniffi_keep_mobile_checksum_method_signingauditstorage_load_entries();

    /**
     * load_entries_page follows load_entries because of the sort order. It is a separate export,
     * not a parameterised form of the shorter one.
     */
    public native int uniffi_keep_mobile_checksum_method_signingauditstorage_load_entries_page();

    public native int uniffi_keep_mobile_checksum_method_signingauditstorage_load_last_entry();

    public native int uniffi_keep_mobile_checksum_method_signingauditstorage_store_entry();

    public native int uniffi_keep_mobile_checksum_method_signingratelimiter_check_and_record();

    public native int uniffi_keep_mobile_checksum_method_signingratelimiter_clear_all();

    public native int uniffi_keep_mobile_checksum_method_signingratelimiter_clear_cooling_off();

    public native int uniffi_keep_mobile_checksum_method_signingratelimiter_get_usage_stats();

    public native int uniffi_keep_mobile_checksum_method_signingratelimiterstorage_clear();

    public native int uniffi_keep_mobile_checksum_method_signingratelimiterstorage_load();

    public native int uniffi_keep_mobile_checksum_method_signingratelimiterstorage_remove();

    public native int uniffi_keep_mobile_checksum_method_signingratelimiterstorage_save();

    /**
     * The three signpolicyselectionstorage_ entries, load, remove and save, mirror the three
     * signingratelimiterstorage_ entries above; clear is the fourth, listed before them. Each is
     * still its own export under its own prefix.
     */
    public native int uniffi_keep_mobile_checksum_method_signpolicyselectionstorage_load();

    public native int uniffi_keep_mobile_checksum_method_signpolicyselectionstorage_remove();

    public native int uniffi_keep_mobile_checksum_method_signpolicyselectionstorage_save();

    public native int uniffi_keep_mobile_checksum_method_signpolicystore_adopt_legacy_override();

    public native int uniffi_keep_mobile_checksum_method_signpolicystore_adopted_by_another();

    public native int uniffi_keep_mobile_checksum_method_signpolicystore_app_override();

    public native int uniffi_keep_mobile_checksum_method_signpolicystore_effective_policy();

    public native int uniffi_keep_mobile_checksum_method_signpolicystore_effective_policy_mode();

    public native int uniffi_keep_mobile_checksum_method_signpolicystore_global_policy();

    public native int uniffi_keep_mobile_checksum_method_signpolicystore_set_app_override();

    /**
     * This is the last native declaration. Native.register covers every native method declared in
     * the class wherever it appears, so an entry added between here and the static block is
     * registered too.
     */
    public native int uniffi_keep_mobile_checksum_method_signpolicystore_set_global_policy();

    /**
     * The object that will hold all our registered symbols
     */
    public static final IntegrityCheckingUniffiLib INSTANCE = new IntegrityCheckingUniffiLib();

    static {
        // Register the native functions, then verify the contract version and checksums
        Native.register(IntegrityCheckingUniffiLib.class, Keep_mobileKt.findLibraryName("keep_mobile"));
        // INSTANCE is declared above this block, and Java runs static initializers in source
        // order, so it is already assigned when passed here. Moving its declaration below the
        // block would pass null to both checks. Registration on the preceding line must also come
        // first, because calling any native method before Native.register has bound it fails with
        // UnsatisfiedLinkError.
        Keep_mobileKt.uniffiCheckContractApiVersion(INSTANCE);
        // This runs only if the version check returned normally. If either check throws an
        // exception that is not an Error, it leaves the static initializer wrapped in
        // ExceptionInInitializerError, and the JVM marks the class as failed. Later references
        // then raise NoClassDefFoundError instead of running these checks again.
        Keep_mobileKt.uniffiCheckApiChecksums(INSTANCE);
    }
}
