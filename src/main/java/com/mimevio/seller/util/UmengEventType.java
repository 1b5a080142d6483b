/*
 * Holds the event identifier strings for Umeng analytics as public static String fields, one per
 * tracked screen, tap or tab, with no methods and no state beyond the values themselves. Callers
 * read a field and pass its string on, and only the string exists at run time, so the literal, not
 * the field name, decides which event is counted. Many values are the lower-cased field name, but
 * several differ from it and some keep upper-case letters, which matter because string comparison
 * is case-sensitive. Fields declared final are compile-time constants that javac copies into each
 * reading class and that can serve as switch case labels. Fields without final are read from this
 * class on each access and can be reassigned from any class.
 */
package com.mimevio.seller.util;

/**
 * Umeng统计事件类型
 */
public class UmengEventType
{

    /**
     * The value is the field name in lower case, the pattern many fields below follow; the string
     * is what any event record built from this field carries, so renaming the field alone changes
     * nothing in the data.
     */
    public static final String B_BTN_BACK_F_Q_J_X_Q_CLICK = "b_btn_back_f_q_j_x_q_click";

    /**
     * Here the value does not mirror the field name: SALEDETAIL_SALESVOLUME_CLICK holds
     * salesvolume_confirm_click, so searching event data for the field name finds nothing and the
     * literal must be looked up instead.
     */
    public static final String SALEDETAIL_SALESVOLUME_CLICK = "salesvolume_confirm_click";

    /**
     * The capital Q in the value is kept as written; String.equals and hashCode are
     * case-sensitive, so salesvolume_quickselection_click would be a different identifier.
     */
    public static final String SALEDETAIL_SALESVOLUME_QUICKSELECTION_CLICK = "salesvolume_Quickselection_click";

    /**
     * 更多
     */
    public static final String S_PRODUCT_MORE_CLICK = "SPGL_more_click";

    /**
     * 搜索
     */
    public static final String S_PRODUCT_SEARCH_CLICK = "SPGL_search_click";

    /**
     * 品牌按钮
     */
    public static final String S_PRODUCT_BRAND_CLICK = "SPGL_brand_click";

    /**
     * 品类按钮
     */
    public static final String S_PRODUCT_CATEGORY_CLICK = "SPGL_category_click";

    /**
     * 排序
     */
    public static final String S_PRODUCT_SPGL_CLICK = "SPGL_sort_click";

    /**
     * As a final field with a literal initializer this is a constant variable: javac copies the
     * string into each class that reads it, so a changed value reaches a caller only once that
     * caller is recompiled too.
     */
    public static final String S_TAB_FORSALE_F_LD_CLICK = "s_tab_forsale_f_ld_click";

    /**
     * Differs from S_BTN_ADDGOODS_F_LL_CLICK only in ld versus ll, so picking between the two by
     * autocomplete needs care.
     */
    public static final String S_BTN_ADDGOODS_F_LD_CLICK = "s_btn_addgoods_f_ld_click";

    /**
     * The _f_ll_ group is this EDIT value and the ADDGOODS one below, plus the non-final
     * ADDGOODS1, I_P, ENDED, I_P_R, ENDED_R, W_T_S and LIVE values declared further down.
     */
    public static final String S_BTN_EDIT_F_LL_CLICK = "s_btn_edit_f_ll_click";

    /**
     * Differs from S_BTN_ADDGOODS1_F_LL_CLICK by the digit 1 alone; the two are separate
     * identifiers.
     */
    public static final String S_BTN_ADDGOODS_F_LL_CLICK = "s_btn_addgoods_f_ll_click";

    /**
     * 添加新地址页面保存
     */
    public static final String S_BTN_SAVE_F_N_R_A_CLICK = "s_btn_save_f_n_r_a_click";

    /**
     * 默认按钮
     */
    public static final String S_BTN_DEFALT_F_N_R_A_CLICK = "s_btn_defalt_f_n_r_a_click";

    /**
     * The value keeps the letters defalt exactly as the field name has them, here and in the n and
     * m variants; a lookup must use that spelling to match.
     */
    public static final String S_BTN_DEFALT_F_E_R_A_CLICK = "s_btn_defalt_f_e_r_a_click";

    /**
     * The _f_m_r_a_ group has no SAVE value, unlike the n and e groups; its other buttons are NEW,
     * EDIT, DELETE and RETURN.
     */
    public static final String S_BTN_DEFALT_F_M_R_A_CLICK = "s_btn_defalt_f_m_r_a_click";

    /**
     * RETURN values exist for each of the c, m, n and e _r_a_ groups, and every one of them is
     * final.
     */
    public static final String S_BTN_RETURN_F_C_R_A_CLICK = "s_btn_return_f_c_r_a_click";

    /**
     * MANAGE, RETURN and S_BTN_ADDRESS_F_C_R_A_CLICK are the three button values ending
     * _f_c_r_a_click.
     */
    public static final String S_BTN_MANAGE_F_C_R_A_CLICK = "s_btn_manage_f_c_r_a_click";

    /**
     * 管理收货地址页面返回
     */
    public static final String S_BTN_RETURN_F_M_R_A_CLICK = "s_btn_return_f_m_r_a_click";

    /**
     * The word confirm appears both before and after _f_; only the whole literal is compared, so
     * neither occurrence can be dropped.
     */
    public static final String S_BTN_CONFIRM_F_CONFIRM_CLICK = "s_btn_confirm_f_confirm_click";

    /**
     * The _f_return_d_ values are CONFIRM, LOGISTICS, CONTACT, O_D, REFUSE_GOODS, REFUSE and
     * RECEIVED, seven in all and all final.
     */
    public static final String S_BTN_CONFIRM_F_RETURN_D_CLICK = "s_btn_confirm_f_return_d_click";

    /**
     * The _f_c_r_ ending is shared with the non-final IGNORE_ORDER, HANDLE_ORDER, NEW_MESSAGES and
     * COMMENT values and the final S_BTN_CREATERELIVE_1_F_C_R_CLICK, so this group mixes both
     * kinds of field.
     */
    public static final String S_BTN_CONFIRM_F_C_R_CLICK = "s_btn_confirm_f_c_r_click";

    /**
     * CREATE, STOP and RETURN are the three values ending _f_c_m_click.
     */
    public static final String S_BTN_CREATE_F_C_M_CLICK = "s_btn_create_f_c_m_click";

    /**
     * Its _f_so_os_ partners S_BTN_A_I_F_SO_OS_CLICK and S_BTN_R_I_F_SO_OS_CLICK are not final, so
     * unlike this one they cannot appear as case labels in a switch over the event string.
     */
    public static final String S_BTN_CONFIRM_F_SO_OS_CLICK = "s_btn_confirm_f_so_os_click";

    /**
     * 地址编辑保存按钮
     */
    public static final String S_BTN_SAVE_F_E_R_A_CLICK = "s_btn_save_f_e_r_a_click";

    /**
     * The only value in the class with the _f_c_r_e_ ending.
     */
    public static final String S_BTN_DELETE_F_C_R_E_CLICK = "s_btn_delete_f_c_r_e_click";

    /**
     * 档期编辑保存
     */
    public static final String S_BTN_SAVE_F_EL_CLICK = "s_btn_save_f_el_click";

    /**
     * 档期结束
     */
    public static final String S_BTN_END_F_EL_CLICK = "s_btn_end_f_el_click";

    /**
     * With NEW, EDIT, RETURN and DEFALT this DELETE value completes the _f_m_r_a_ buttons; the
     * page itself has the separate value s_pg_m_r_address.
     */
    public static final String S_BTN_DELETE_F_M_R_A_CLICK = "s_btn_delete_f_m_r_a_click";

    /**
     * The only value in the class ending _f_c_d_click.
     */
    public static final String S_BTN_RETURN_F_C_D_CLICK = "s_btn_return_f_c_d_click";

    /**
     * The nine _f_order_ status values (s_o, c_o, n_p, d_u, w_f_c, unpaid, w_f_d, dispatched, a_o)
     * reuse the same middle parts as the nine S_TAB_..._F_O_M_CLICK tabs and the nine matching
     * S_PG_ page values, so one status word lines up across all three sets.
     */
    public static final String S_BTN_S_O_F_ORDER_CLICK = "s_btn_s_o_f_order_click";

    public static final String S_BTN_C_O_F_ORDER_CLICK = "s_btn_c_o_f_order_click";

    public static final String S_BTN_N_P_F_ORDER_CLICK = "s_btn_n_p_f_order_click";

    /**
     * NEW and EDIT here are final, like every _r_a_ button value in the class.
     */
    public static final String S_BTN_NEW_F_M_R_A_CLICK = "s_btn_new_f_m_r_a_click";

    public static final String S_BTN_EDIT_F_M_R_A_CLICK = "s_btn_edit_f_m_r_a_click";

    public static final String S_BTN_STOP_F_C_M_CLICK = "s_btn_stop_f_c_m_click";
    /**
     * 返回按钮
     */
    public static final String S_BTN_RETURN_F_C_M_CLICK = "s_btn_return_f_c_m_click";

    /**
     * With S_BTN_SAVE_F_N_R_A_CLICK and S_BTN_DEFALT_F_N_R_A_CLICK this makes the three _f_n_r_a_
     * button values.
     */
    public static final String S_BTN_RETURN_F_N_R_A_CLICK = "s_btn_return_f_n_r_a_click";
    /**
     * 返回按钮
     */
    public static final String S_BTN_RETURN_F_E_R_A_CLICK = "s_btn_return_f_e_r_a_click";

    /**
     * 上架按钮
     */
    public static final String S_BTN_ON_F_FORSALE_CLICK = "s_btn_on_f_forsale_click";

    /**
     * This and S_BTN_SHAREGOODS_F_SOLDOUT_CLICK are the two values ending _f_soldout_click; this
     * one is final and the other is not.
     */
    public static final String S_BTN_ONSALE_F_SOLDOUT_CLICK = "s_btn_onsale_f_soldout_click";

    /**
     * 返回按钮
     */
    public static final String S_BTN_RETURN_F_ORDER_CLICK = "s_btn_return_f_order_click";

    public static final String S_BTN_D_U_F_ORDER_CLICK = "s_btn_d_u_f_order_click";

    public static final String S_BTN_W_F_C_F_ORDER_CLICK = "s_btn_w_f_c_f_order_click";

    public static final String S_BTN_UNPAID_F_ORDER_CLICK = "s_btn_unpaid_f_order_click";

    public static final String S_BTN_W_F_D_F_ORDER_CLICK = "s_btn_w_f_d_f_order_click";

    public static final String S_BTN_DISPATCHED_F_ORDER_CLICK = "s_btn_dispatched_f_order_click";

    public static final String S_BTN_A_O_F_ORDER_CLICK = "s_btn_a_o_f_order_click";

    /**
     * One of seven S_TAB values ending _f_return_click; the other six are declared just after
     * S_TAB_REMOVE_F_LD_CLICK.
     */
    public static final String S_TAB_MESSAGES_F_RETURN_CLICK = "s_tab_messages_f_return_click";

    /**
     * The four _f_ld_ tabs (forsale, onsale, soldout, remove) use the same four words as the
     * _f_rd_ tabs and the s_pg_..._rd page values, differing only in ld versus rd.
     */
    public static final String S_TAB_ONSALE_F_LD_CLICK = "s_tab_onsale_f_ld_click";

    public static final String S_TAB_SOLDOUT_F_LD_CLICK = "s_tab_soldout_f_ld_click";

    /**
     * remove
     */
    public static final String S_TAB_REMOVE_F_LD_CLICK = "s_tab_remove_f_ld_click";

    /**
     * The r_delivered value and the shorter r_d value are two distinct strings; neither stands in
     * for the other when events are matched.
     */
    public static final String S_TAB_R_DELIVERED_F_RETURN_CLICK = "s_tab_r_delivered_f_return_click";

    public static final String S_TAB_O_D_F_RETURN_CLICK = "s_tab_o_d_f_return_click";

    public static final String S_TAB_R_SUSPENSE_F_RETURN_CLICK = "s_tab_r_suspense_f_return_click";

    public static final String S_TAB_R_HANDLING_F_RETURN_CLICK = "s_tab_r_handling_f_return_click";

    public static final String S_TAB_R_FINISHED_F_RETURN_CLICK = "s_tab_r_finished_f_return_click";

    public static final String S_TAB_R_D_F_RETURN_CLICK = "s_tab_r_d_f_return_click";

    /**
     * 物流公司
     */
    public static final String S_BTN_LOGISTICS_F_RETURN_D_CLICK = "s_btn_logistics_f_return_d_click";

    public static final String S_BTN_CONTACT_F_RETURN_D_CLICK = "s_btn_contact_f_return_d_click";

    /**
     * This value and S_BTN_CONFIRM_F_CONFIRM_CLICK share the _f_confirm_ ending; the page has its
     * own S_PG_CONFIRM.
     */
    public static final String S_BTN_ADDRESS_F_CONFIRM_CLICK = "s_btn_address_f_confirm_click";

    public static final String S_BTN_ADDRESS_F_C_R_A_CLICK = "s_btn_address_f_c_r_a_click";

    public static final String S_BTN_O_D_F_RETURN_D_CLICK = "s_btn_o_d_f_return_d_click";

    public static final String S_BTN_REFUSE_GOODS_F_RETURN_D_CLICK = "s_btn_refuse_goods_f_return_d_click";

    public static final String S_BTN_REFUSE_F_RETURN_D_CLICK = "s_btn_refuse_f_return_d_click";

    /**
     * The only value with _f_refuse_; its page value S_PG_REFUSE follows directly.
     */
    public static final String S_BTN_REFUSE_F_REFUSE_CLICK = "s_btn_refuse_f_refuse_click";

    /**
     * Most page values start with s_pg_ and have no _click ending, unlike the s_btn_ and s_tab_
     * values; the few page-prefixed values that do end in _click are noted where they appear.
     */
    public static final String S_PG_REFUSE = "s_pg_refuse";

    public static final String S_PG_AGREEMENT = "s_pg_agreement";

    public static final String S_BTN_RECEIVED_F_RETURN_D_CLICK = "s_btn_received_f_return_d_click";

    /**
     * All fourteen WORKSPACE_ values keep an upper-case segment between workspace_ and _click; the
     * string must be passed exactly, because changing its case yields a different identifier.
     */
    public static final String WORKSPACE_JYZS_CLICK = "workspace_JYZS_click";

    public static final String WORKSPACE_SXY_CLICK = "workspace_SXY_click";

    public static final String WORKSPACE_FWZS_CLICK = "workspace_FWZS_click";

    public static final String WORKSPACE_TZZH_CLICK = "workspace_TZZH_click";

    public static final String WORKSPACE_XBJ_CLICK = "workspace_XBJ_click";

    public static final String WORKSPACE_YGJ_CLICK = "workspace_YGJ_click";

    public static final String WORKSPACE_JRXZFSS_CLICK = "workspace_JRXZFSS_click";

    public static final String WORKSPACE_JRCJL_CLICK = "workspace_JRCJL_click";
    /**
     * 优惠券管理
     */
    public static final String WORKSPACE_YHQGL_CLICK = "workspace_YHQGL_click";

    public static final String WORKSPACE_DFQBK_CLICK = "workspace_DFQBK_click";


    /**
     * WORKSPACE_JRCJE_CLICK and WORKSPACE_JRCJL_CLICK differ in their last letter before _click
     * only.
     */
    public static final String WORKSPACE_JRCJE_CLICK = "workspace_JRCJE_click";
    /**
     * 商品管理
     */
    public static final String WORKSPACE_SPGL_CLICK = "workspace_SPGL_click";

    public static final String WORKSPACE_AM_CLICK = "workspace_AM_click";

    /**
     * Last of the fourteen WORKSPACE_ fields, every one of which is final.
     */
    public static final String WORKSPACE_FBZB_CLICK = "workspace_FBZB_click";

    /**
     * First field declared without final; from here on final and non-final fields are interleaved.
     * A non-final field is read from this class on each access instead of being copied into the
     * caller, and any class can assign it a new value.
     */
    public static String S_BTN_A_I_F_SO_OS_CLICK = "s_btn_a_i_f_so_os_click";

    /**
     * M_P also appears in the final S_BTN_M_P_F_FORSALEEDIT_CLICK and
     * S_BTN_M_P_F_ONSALEEDIT_CLICK; only the part after _f_ tells the three apart.
     */
    public static String S_BTN_M_P_F_ONSALE_CLICK = "s_btn_m_p_f_onsale_click";

    public static String S_BTN_R_I_F_SO_OS_CLICK = "s_btn_r_i_f_so_os_click";

    /**
     * One of six _f_d_b_ values; TAKEPICS, ALBUM, MARK, SEND and ORDER follow further down, and
     * all six are non-final.
     */
    public static String S_BTN_C_K_F_D_B_CLICK = "s_btn_c_k_f_d_b_click";

    /**
     * 分享按钮
     */
    public static String S_BTN_SHAREGOODS_F_ONSALE_CLICK = "s_btn_sharegoods_f_onsale_click";

    public static String S_BTN_SHAREGOODS_F_SOLDOUT_CLICK = "s_btn_sharegoods_f_soldout_click";

    /**
     * The sharegoods page has WECHAT, WECHATMOMENTS and SINA buttons, while the sharelive set
     * further down has WECHAT and SINA but no WECHATMOMENTS value.
     */
    public static String S_PG_SHAREGOODS = "s_pg_sharegoods";

    public static String S_BTN_WECHAT_F_SHAREGOODS_CLICK = "s_btn_wechat_f_sharegoods_click";

    public static String S_BTN_WECHATMOMENTS_F_SHAREGOODS_CLICK = "s_btn_wechatmoments_f_sharegoods_click";

    public static String S_BTN_SINA_F_SHAREGOODS_CLICK = "s_btn_sina_f_sharegoods_click";

    /**
     * One of three values ending _f_forsale_click, with ON and EDIT; only this one is non-final.
     */
    public static String S_BTN_ALL_F_FORSALE_CLICK = "s_btn_all_f_forsale_click";

    /**
     * CONTACT and CANCEL exist for both _f_o_d_ and _f_o_m_; these o_d versions are non-final
     * while the o_m versions are final.
     */
    public static String S_BTN_CONTACT_F_O_D_CLICK = "s_btn_contact_f_o_d_click";

    public static String S_BTN_CANCEL_F_O_D_CLICK = "s_btn_cancel_f_o_d_click";

    public static String S_PG_SHARELIVE = "s_pg_sharelive";

    public static String S_BTN_WECHAT_F_SHARELIVE_CLICK = "s_btn_wechat_f_sharelive_click";

    public static String S_BTN_SINA_F_SHARELIVE_CLICK = "s_btn_sina_f_sharelive_click";

    public static String S_BTN_SHARELIVE_F_LD_CLICK = "s_btn_sharelive_f_ld_click";

    /**
     * HANDLE_ORDER and IGNORE_ORDER recur with the l_n, b_n, s_o and c_r suffixes below; only this
     * _f_ld_ pair lacks a matching NEW_MESSAGES value.
     */
    public static String S_BTN_HANDLE_ORDER_F_LD_CLICK = "s_btn_handle_order_f_ld_click";

    public static String S_BTN_IGNORE_ORDER_F_LD_CLICK = "s_btn_ignore_order_f_ld_click";

    /**
     * Its _f_cl_ counterpart S_BTN_CREATELIVE_1_F_CL_CLICK is final; the two values differ only in
     * el versus cl.
     */
    public static String S_BTN_CREATELIVE_1_F_EL_CLICK = "s_btn_createlive_1_f_el_click";

    /**
     * Lacks the _1 of S_BTN_CREATELIVE_1_F_CL_CLICK; the digit is part of the identifier, so the
     * two are counted apart.
     */
    public static final String S_BTN_CREATELIVE_F_CL_CLICK = "s_btn_createlive_f_cl_click";

    /**
     * The mall button exists for _f_cl_ here, non-final, and for _f_el_ as the final
     * S_BTN_MALL_F_EL_CLICK.
     */
    public static String S_BTN_MALL_F_CL_CLICK = "s_btn_mall_f_cl_click";

    public static String S_BTN_ADDGOODS1_F_LL_CLICK = "s_btn_addgoods1_f_ll_click";

    public static String S_BTN_I_P_F_LL_CLICK = "s_btn_i_p_f_ll_click";

    public static String S_BTN_ENDED_F_LL_CLICK = "s_btn_ended_f_ll_click";

    /**
     * I_P_R and ENDED_R extend I_P and ENDED with a trailing r; all four _f_ll_ values are
     * separate strings.
     */
    public static String S_BTN_I_P_R_F_LL_CLICK = "s_btn_i_p_r_f_ll_click";

    public static String S_BTN_ENDED_R_F_LL_CLICK = "s_btn_ended_r_f_ll_click";

    public static String S_BTN_W_T_S_F_LL_CLICK = "s_btn_w_t_s_f_ll_click";

    /**
     * The five values from S_BTN_ORDERS_CLICK to S_BTN_WORKSPACE_CLICK carry no _f_ part between
     * the element word and _click.
     */
    public static String S_BTN_ORDERS_CLICK = "s_btn_orders_click";

    public static String S_BTN_MESSAGES_CLICK = "s_btn_messages_click";

    public static String S_BTN_MYHOME_CLICK = "s_btn_myhome_click";

    public static String S_BTN_LIVE_CLICK = "s_btn_live_click";

    public static String S_BTN_WORKSPACE_CLICK = "s_btn_workspace_click";

    /**
     * EMAIL, PHONE and USERNAME are the three _f_login_ values, all non-final.
     */
    public static String S_BTN_EMAIL_F_LOGIN_CLICK = "s_btn_email_f_login_click";

    public static String S_BTN_PHONE_F_LOGIN_CLICK = "s_btn_phone_f_login_click";

    public static String S_BTN_USERNAME_F_LOGIN_CLICK = "s_btn_username_f_login_click";

    /**
     * Every field from here down to S_BTN_CONTACT_F_O_M_CLICK is final.
     */
    public static final String S_PG_AUDITING = "s_pg_auditing";

    public static final String S_PG_AUDITFAILED = "s_pg_auditfailed";

    /**
     * The value spells resubmmit with the same letters as the field name, and the submmit spelling
     * recurs in three more values below; lookups must match it letter for letter.
     */
    public static final String S_BTN_RESUBMMIT_F_AUDITFAILED_CLICK = "s_btn_resubmmit_f_auditfailed_click";

    /**
     * The initializer is wrapped onto a second line but is still one string literal, so the field
     * remains a compile-time constant.
     */
    public static final String S_BTN_GO_F_COMPANYSELLERAUDITSUCCESS_CLICK =
        "s_btn_go_f_companysellerauditsuccess_click";

    public static final String S_BTN_GO_F_PERSONALSELLERAUDITSUCCESS_CLICK =
        "s_btn_go_f_personalsellerauditsuccess_click";

    /**
     * Though prefixed s_pg_, this value ends in _click, as does its personal counterpart on the
     * next field; both must be used with that ending.
     */
    public static final String S_PG_COMPANYSELLERAUDITSUCCESS_CLICK = "s_pg_companysellerauditsuccess_click";

    public static final String S_PG_PERSONALSELLERAUDITSUCCESS_CLICK = "s_pg_personalsellerauditsuccess_click";

    /**
     * 买手类型页面
     */
    public static final String S_PG_CHOSESELLERTYPE = "s_pg_chosesellertype";

    public static final String S_BTN_COMPANY_F_CHOSESELLERTYPE_CLICK = "s_btn_company_f_chosesellertype_click";

    public static final String S_BTN_PERSONAL_F_CHOSESELLERTYPE_CLICK = "s_btn_personal_f_chosesellertype_click";

    /**
     * S_BTN_CHECKMAILSUCCESS_F_CHECKMAILBOX_CLICK and S_BTN_CHECKMAIL_F_CHECKMAILBOX_CLICK differ
     * only by the word success.
     */
    public static final String S_PG_CHECKMAILSUCCESS = "s_pg_checkmailsuccess";

    public static final String S_BTN_CHECKMAILSUCCESS_F_CHECKMAILBOX_CLICK =
        "s_btn_checkmailsuccess_f_checkmailbox_click";

    public static final String S_PG_PERSONALSELLERINFO = "s_pg_personalsellerinfo";

    public static final String S_BTN_SUBMMIT_F_PERSONALSELLERINFO_CLICK = "s_btn_submmit_f_personalsellerinfo_click";

    public static final String S_PG_CHECKMAIL = "s_pg_checkmail";

    public static final String S_BTN_SUBMMITREGISTER_F_REGISTER_CLICK = "s_btn_submmitregister_f_register_click";

    public static final String S_BTN_CHECKMAIL_F_CHECKMAILBOX_CLICK = "s_btn_checkmail_f_checkmailbox_click";

    public static final String S_BTN_RESEND_F_CHECKMAILBOX_CLICK = "s_btn_resend_f_checkmailbox_click";

    public static final String S_BTN_SUBMMIT_F_COMPANYSELLERINFO_CLICK = "s_btn_submmit_f_companysellerinfo_click";

    /**
     * The value has two underscores before click, matching the field name; the string is compared
     * whole, so the form with a single underscore would not match it.
     */
    public static final String S_BTN_ALTERMAILADDRESS_F_CHECKMAILBOX__CLICK =
        "s_btn_altermailaddress_f_checkmailbox__click";

    public static final String S_PG_COMPANYSELLERINFO = "s_pg_companysellerinfo";

    public static final String S_BTN_RECEIVECHECKCODE_F_REGISTER_CLICK =
        "s_btn_receivecheckcode_f_register_click";

    public static final String S_BTN_RECEIVEAUDIOCHECKCODE_F_REGISTER_CLICK =
        "s_btn_receiveaudiocheckcode_f_register_click";

    /**
     * RECEIVECHECKCODE, RECEIVEAUDIOCHECKCODE and this value are distinct _f_register_ values;
     * with SUBMMITREGISTER they make four, each keeping its letters exactly as written.
     */
    public static final String S_BTN_RECEIVEMASSAGECHECKCODE_F_REGISTER_CLICK =
        "s_btn_receivemassagecheckcode_f_register_click";

    public static final String S_BTN_CONTACT_F_O_M_CLICK = "s_btn_contact_f_o_m_click";

    /**
     * The nine S_TAB_..._F_O_M_CLICK fields and the nine S_PG_ page values after them are
     * non-final, while the _f_o_m_ button values that follow are final except
     * S_BTN_SEARCH_F_O_M_CLICK.
     */
    public static String S_TAB_N_P_F_O_M_CLICK = "s_tab_n_p_f_o_m_click";

    public static String S_TAB_UNPAID_F_O_M_CLICK = "s_tab_unpaid_f_o_m_click";

    public static String S_TAB_W_F_D_F_O_M_CLICK = "s_tab_w_f_d_f_o_m_click";

    public static String S_TAB_DISPATCHED_F_O_M_CLICK = "s_tab_dispatched_f_o_m_click";

    public static String S_TAB_S_O_F_O_M_CLICK = "s_tab_s_o_f_o_m_click";

    public static String S_TAB_A_O_F_O_M_CLICK = "s_tab_a_o_f_o_m_click";

    public static String S_TAB_W_F_C_F_O_M_CLICK = "s_tab_w_f_c_f_o_m_click";

    public static String S_TAB_C_O_F_O_M_CLICK = "s_tab_c_o_f_o_m_click";

    public static String S_TAB_D_U_F_O_M_CLICK = "s_tab_d_u_f_o_m_click";

    /**
     * Each page value reuses a tab middle exactly: for a status word x the tab is
     * s_tab_x_f_o_m_click and the page is s_pg_x, so x = w_f_c gives s_tab_w_f_c_f_o_m_click and
     * s_pg_w_f_c.
     */
    public static String S_PG_D_U = "s_pg_d_u";

    public static String S_PG_W_F_C = "s_pg_w_f_c";

    public static String S_PG_N_P = "s_pg_n_p";

    public static String S_PG_UNPAID = "s_pg_unpaid";

    public static String S_PG_W_F_D = "s_pg_w_f_d";

    public static String S_PG_DISPATCHED = "s_pg_dispatched";

    public static String S_PG_S_O = "s_pg_s_o";

    public static String S_PG_C_O = "s_pg_c_o";

    public static String S_PG_A_O = "s_pg_a_o";

    /**
     * LOGISTICS appears with _f_o_m_ here, final, and with _f_o_d_ and _f_m_c_ endings as
     * non-final fields.
     */
    public static final String S_BTN_LOGISTICS_F_O_M_CLICK = "s_btn_logistics_f_o_m_click";

    /**
     * B_CONFIRM and B_NOTIFY have plain CONFIRM and NOTIFY counterparts in this group; the b_ part
     * keeps the strings apart.
     */
    public static final String S_BTN_B_CONFIRM_F_O_M_CLICK = "s_btn_b_confirm_f_o_m_click";

    public static final String S_BTN_B_NOTIFY_F_O_M_CLICK = "s_btn_b_notify_f_o_m_click";

    public static final String S_BTN_CANCEL_F_O_M_CLICK = "s_btn_cancel_f_o_m_click";

    /**
     * NOTNEED_PAY, NOTIFY, CONFIRM and CANCEL_PAY each also exist with the _f_o_d_ ending, as
     * non-final fields.
     */
    public static final String S_BTN_NOTNEED_PAY_F_O_M_CLICK = "s_btn_notneed_pay_f_o_m_click";

    public static final String S_BTN_NOTIFY_F_O_M_CLICK = "s_btn_notify_f_o_m_click";

    public static final String S_BTN_CONFIRM_F_O_M_CLICK = "s_btn_confirm_f_o_m_click";

    public static final String S_BTN_CANCEL_PAY_F_O_M_CLICK = "s_btn_cancel_pay_f_o_m_click";

    /**
     * Non-final, unlike the other _f_o_m_ button values declared just above it.
     */
    public static String S_BTN_SEARCH_F_O_M_CLICK = "s_btn_search_f_o_m_click";

    /**
     * The four _f_rd_ tabs are non-final, whereas all four _f_ld_ tabs with the same words are
     * final.
     */
    public static String S_TAB_FORSALE_F_RD_CLICK = "s_tab_forsale_f_rd_click";

    public static String S_TAB_ONSALE_F_RD_CLICK = "s_tab_onsale_f_rd_click";

    public static String S_TAB_SOLDOUT_F_RD_CLICK = "s_tab_soldout_f_rd_click";

    public static String S_TAB_REMOVE_F_RD_CLICK = "s_tab_remove_f_rd_click";

    public static String S_BTN_CONFIRM_F_O_D_CLICK = "s_btn_confirm_f_o_d_click";

    public static String S_BTN_NOTNEED_PAY_F_O_D_CLICK = "s_btn_notneed_pay_f_o_d_click";

    public static String S_BTN_NOTIFY_F_O_D_CLICK = "s_btn_notify_f_o_d_click";

    public static String S_BTN_CANCEL_PAY_F_O_D_CLICK = "s_btn_cancel_pay_f_o_d_click";

    public static String S_BTN_LOGISTICS_F_O_D_CLICK = "s_btn_logistics_f_o_d_click";

    /**
     * S_PG_MESSAGES and S_PG_DIALOG_BOX are non-final, while the community, important and recently
     * messages page values are final.
     */
    public static String S_PG_MESSAGES = "s_pg_messages";

    public static String S_PG_DIALOG_BOX = "s_pg_dialog_box";

    /**
     * The value has takepics, plural, while the _f_icon_ and _f_background_ values use takepic;
     * each is a separate string.
     */
    public static String S_BTN_TAKEPICS_F_D_B_CLICK = "s_btn_takepics_f_d_b_click";

    public static String S_BTN_ALBUM_F_D_B_CLICK = "s_btn_album_f_d_b_click";

    public static String S_BTN_MARK_F_D_B_CLICK = "s_btn_mark_f_d_b_click";

    public static String S_BTN_SEND_F_D_B_CLICK = "s_btn_send_f_d_b_click";

    /**
     * END appears with _f_ld_ here and with _f_el_ as S_BTN_END_F_EL_CLICK; both are final.
     */
    public static final String S_BTN_END_F_LD_CLICK = "s_btn_end_f_ld_click";

    /**
     * ymt_m appears on both sides of _f_ in this value and after _f_ in the next; the plain, rf
     * and lm ymt_m page values follow.
     */
    public static final String S_BTN_YMT_M_F_YMT_M_CLICK = "s_btn_ymt_m_f_ymt_m_click";

    public static final String S_BTN_YMT_M_F_MESSAGES_CLICK = "s_btn_ymt_m_f_messages_click";

    public static final String S_BTN_COMMUNITY_F_MESSAGES_CLICK = "s_btn_community_f_messages_click";

    public static final String S_PG_COMMUNITY_MESSAGES = "s_pg_community_messages";

    public static final String S_PG_MAINPRODUCT = "s_pg_mainproduct";

    public static final String S_PG_RETURN = "s_pg_return";

    public static final String S_PG_YMT_M = "s_pg_ymt_m";

    /**
     * The rf and lm forms of a page value insert rf_ or lm_ after s_pg_, as here for ymt_m; the
     * same pattern holds for l_n, s_o, b_n, relive_detail, comments_received and comments_sended
     * below.
     */
    public static final String S_PG_RF_YMT_M = "s_pg_rf_ymt_m";

    public static final String S_PG_LM_YMT_M = "s_pg_lm_ymt_m";

    /**
     * USUAL, CLOSE and L_M are _f_mall_ buttons; with the final S_BTN_NEW_F_MALL_CLICK much
     * further down the group has four.
     */
    public static String S_BTN_USUAL_F_MALL_CLICK = "s_btn_usual_f_mall_click";

    public static String S_BTN_CLOSE_F_MALL_CLICK = "s_btn_close_f_mall_click";

    public static String S_BTN_L_M_F_MALL_CLICK = "s_btn_l_m_f_mall_click";

    /**
     * BUYER and SEND are joined later by IGNORE_COMMENTS, EMOTICON, SINGLE, ALL_NEW and MESSAGES
     * values with the same _f_g_d_ ending, seven in all.
     */
    public static String S_BTN_BUYER_F_G_D_CLICK = "s_btn_buyer_f_g_d_click";

    public static String S_BTN_SEND_F_G_D_CLICK = "s_btn_send_f_g_d_click";

    public static String S_BTN_ORDER_F_D_B_CLICK = "s_btn_order_f_d_b_click";

    /**
     * Each of l_n, b_n, s_o and c_r has an IGNORE_ORDER, HANDLE_ORDER and NEW_MESSAGES value,
     * twelve in all, each non-final.
     */
    public static String S_BTN_IGNORE_ORDER_F_L_N_CLICK = "s_btn_ignore_order_f_l_n_click";

    public static String S_BTN_HANDLE_ORDER_F_L_N_CLICK = "s_btn_handle_order_f_l_n_click";

    public static String S_BTN_NEW_MESSAGES_F_L_N_CLICK = "s_btn_new_messages_f_l_n_click";

    public static String S_BTN_IGNORE_ORDER_F_B_N_CLICK = "s_btn_ignore_order_f_b_n_click";

    public static String S_BTN_HANDLE_ORDER_F_B_N_CLICK = "s_btn_handle_order_f_b_n_click";

    public static String S_BTN_NEW_MESSAGES_F_B_N_CLICK = "s_btn_new_messages_f_b_n_click";

    /**
     * The _f_m_d_ and _f_g_d_ sets share send, ignore_comments, emoticon, single, all_new and
     * messages; buyer exists only with _f_g_d_.
     */
    public static String S_BTN_IGNORE_COMMENTS_F_M_D_CLICK = "s_btn_ignore_comments_f_m_d_click";

    public static String S_BTN_SEND_F_M_D_CLICK = "s_btn_send_f_m_d_click";

    public static String S_BTN_IGNORE_ORDER_F_S_O_CLICK = "s_btn_ignore_order_f_s_o_click";

    public static String S_BTN_HANDLE_ORDER_F_S_O_CLICK = "s_btn_handle_order_f_s_o_click";

    public static String S_BTN_NEW_MESSAGES_F_S_O_CLICK = "s_btn_new_messages_f_s_o_click";

    /**
     * s_o appears on both sides of _f_ here, as ymt_m does in S_BTN_YMT_M_F_YMT_M_CLICK.
     */
    public static String S_BTN_S_O_F_S_O_CLICK = "s_btn_s_o_f_s_o_click";

    public static String S_BTN_IGNORE_ORDER_F_C_R_CLICK = "s_btn_ignore_order_f_c_r_click";

    public static String S_BTN_HANDLE_ORDER_F_C_R_CLICK = "s_btn_handle_order_f_c_r_click";

    public static String S_BTN_NEW_MESSAGES_F_C_R_CLICK = "s_btn_new_messages_f_c_r_click";

    /**
     * COMMENT has an _f_c_r_ and an _f_c_s_ version; only the letter before _click separates them.
     */
    public static String S_BTN_COMMENT_F_C_R_CLICK = "s_btn_comment_f_c_r_click";

    public static String S_BTN_COMMENT_F_C_S_CLICK = "s_btn_comment_f_c_s_click";

    public static String S_BTN_IGNORE_COMMENTS_F_G_D_CLICK = "s_btn_ignore_comments_f_g_d_click";

    public static String S_BTN_EMOTICON_F_G_D_CLICK = "s_btn_emoticon_f_g_d_click";

    public static String S_BTN_SINGLE_F_G_D_CLICK = "s_btn_single_f_g_d_click";

    public static String S_BTN_ALL_NEW_F_G_D_CLICK = "s_btn_all_new_f_g_d_click";

    public static String S_BTN_SINGLE_F_M_D_CLICK = "s_btn_single_f_m_d_click";

    /**
     * The _f_icon_ and _f_background_ groups each hold TAKEPIC, ALBUM and CANCEL, and the
     * _f_settings_ set has ICON and BACKGROUND buttons using the same words.
     */
    public static String S_BTN_TAKEPIC_F_ICON_CLICK = "s_btn_takepic_f_icon_click";

    public static String S_BTN_ALBUM_F_ICON_CLICK = "s_btn_album_f_icon_click";

    public static String S_BTN_CANCEL_F_ICON_CLICK = "s_btn_cancel_f_icon_click";

    public static String S_BTN_TAKEPIC_F_BACKGROUND_CLICK = "s_btn_takepic_f_background_click";

    public static String S_BTN_ALBUM_F_BACKGROUND_CLICK = "s_btn_album_f_background_click";

    public static String S_BTN_CANCEL_F_BACKGROUND_CLICK = "s_btn_cancel_f_background_click";

    /**
     * The _f_settings_ values are ICON, INTRODUCE, BACKGROUND, IDENTITY, EMAIL, PHONE,
     * QUIT_CONFIRM and QUIT_CANCEL, eight in all and all non-final.
     */
    public static String S_BTN_ICON_F_SETTINGS_CLICK = "s_btn_icon_f_settings_click";

    public static String S_BTN_INTRODUCE_F_SETTINGS_CLICK = "s_btn_introduce_f_settings_click";

    public static String S_BTN_BACKGROUND_F_SETTINGS_CLICK = "s_btn_background_f_settings_click";

    /**
     * MESSAGES, S_O, O_N, COMMENTS and LOGISTICS make the five _f_m_c_ values, all non-final.
     */
    public static String S_BTN_MESSAGES_F_M_C_CLICK = "s_btn_messages_f_m_c_click";

    public static String S_BTN_S_O_F_M_C_CLICK = "s_btn_s_o_f_m_c_click";

    public static String S_BTN_O_N_F_M_C_CLICK = "s_btn_o_n_f_m_c_click";

    /**
     * S_PG_INTRODUCE pairs with S_BTN_SAVE_F_INTRODUCE_CLICK, while the _f_myhome_ and
     * _f_settings_ INTRODUCE values use introduce as the element word instead.
     */
    public static String S_PG_INTRODUCE = "s_pg_introduce";

    public static String S_BTN_SAVE_F_INTRODUCE_CLICK = "s_btn_save_f_introduce_click";

    public static String S_BTN_INTRODUCE_F_MYHOME_CLICK = "s_btn_introduce_f_myhome_click";

    public static String S_BTN_COMMENTS_F_M_C_CLICK = "s_btn_comments_f_m_c_click";

    public static final String S_PG_REGISTER = "s_pg_register";

    public static String S_BTN_IDENTITY_F_SETTINGS_CLICK = "s_btn_identity_f_settings_click";

    public static String S_BTN_EMAIL_F_SETTINGS_CLICK = "s_btn_email_f_settings_click";

    public static String S_BTN_PHONE_F_SETTINGS_CLICK = "s_btn_phone_f_settings_click";

    public static String S_BTN_QUIT_CONFIRM_F_SETTINGS_CLICK = "s_btn_quit_confirm_f_settings_click";

    public static String S_BTN_QUIT_CANCEL_F_SETTINGS_CLICK = "s_btn_quit_cancel_f_settings_click";

    /**
     * Unlike the _f_settings_ quit values, this value and S_BTN_CLEAR_F_MYHOME have no _click
     * ending; the string is used as written.
     */
    public static final String S_BTN_QUIT_F_MYHOME = "s_btn_quit_f_myhome";

    public static final String S_BTN_CLEAR_F_MYHOME = "s_btn_clear_f_myhome";

    public static String S_BTN_LIVE_F_LL_CLICK = "s_btn_live_f_ll_click";

    public static String S_PG_ACTIVATE = "s_pg_activate";

    public static String S_BTN_ACTIVE_F_ACT_CLICK = "s_btn_active_f_act_click";

    /**
     * The _f_myhome_ buttons include SETTINGS and INTRODUCE here and the brand and mall on/off set
     * further down; the buyershow and note tab values share the same ending.
     */
    public static String S_BTN_SETTINGS_F_MYHOME_CLICK = "s_btn_settings_f_myhome_click";

    /**
     * The four values from here to S_BTN_NOTIFICATION_SINGLE_CLICK drop the s_btn_ prefix the
     * field names carry, so the field names do not predict these strings.
     */
    public static String S_BTN_COMMENT_REPLYALL_CLICK = "comment_replyall_click";

    public static String S_BTN_MYHOME_SIGNIN_CLICK = "myhome_signin_click";

    /**
     * The word order in the value, signin_confirm, is reversed from the field name CONFIRM_SIGNIN.
     */
    public static String S_BTN_CONFIRM_SIGNIN_CLICK = "signin_confirm_click";

    /**
     * Final, while the three values just above are not; the value also reads notifications,
     * plural, where the field name has NOTIFICATION.
     */
    public static final String S_BTN_NOTIFICATION_SINGLE_CLICK = "notifications_single_click";

    /**
     * Non-final page value, whereas S_APP_START below is final and has no _pg_ part.
     */
    public static String S_PG_WORKSPACE = "s_pg_workspace";
    
    /**
     * 启动页面
     */
    public static final String S_APP_START = "s_app_start";
    

    /**
     * These page values append _rd after the word instead of inserting rf_ or lm_ after s_pg_, so
     * the rf/lm pattern used elsewhere does not apply here.
     */
    public static String S_PG_FORSALE_RD = "s_pg_forsale_rd";

    public static String S_PG_ONSALE_RD = "s_pg_onsale_rd";

    public static String S_PG_SOLDOUT_RD = "s_pg_soldout_rd";

    public static String S_PG_REMOVE_RD = "s_pg_remove_rd";

    /**
     * 订单管理页面开启
     */
    public static final String S_PG_ORDER_MANAGEMENT = "s_pg_order_management";

    /**
     * This value and S_PG_ORDER_MANAGEMENT are final, unlike the notice and relive page values
     * that follow.
     */
    public static final String S_PG_RETURN_DETAIL = "s_pg_return_detail";

    /**
     * The rf and lm values after S_PG_LOGISTICS_NOTICE use l_n rather than the full words, and
     * those after S_PG_SHARE_ORDER and S_PG_BUSINESS_NOTICE use s_o and b_n in the same way.
     */
    public static String S_PG_LOGISTICS_NOTICE = "s_pg_logistics_notice";

    public static String S_PG_RF_L_N = "s_pg_rf_l_n";

    public static String S_PG_LM_L_N = "s_pg_lm_l_n";

    public static String S_PG_SHARE_ORDER = "s_pg_share_order";

    public static String S_PG_RF_S_O = "s_pg_rf_s_o";

    public static String S_PG_LM_S_O = "s_pg_lm_s_o";

    public static String S_PG_BUSINESS_NOTICE = "s_pg_business_notice";

    public static String S_PG_RF_B_N = "s_pg_rf_b_n";

    public static String S_PG_LM_B_N = "s_pg_lm_b_n";

    /**
     * Here the rf and lm forms keep the full relive_detail word, unlike the short forms used for
     * the three page values above.
     */
    public static String S_PG_RELIVE_DETAIL = "s_pg_relive_detail";

    public static String S_PG_RF_RELIVE_DETAIL = "s_pg_rf_relive_detail";

    public static String S_PG_LM_RELIVE_DETAIL = "s_pg_lm_relive_detail";

    /**
     * BUYERSHOW and NOTE each have a final page value and a final _f_myhome_ tab value.
     */
    public static final String S_PG_BUYERSHOW = "s_pg_buyershow";

    public static final String S_TAB_BUYERSHOW_F_MYHOME_CLICK = "s_tab_buyershow_f_myhome_click";

    public static final String S_PG_NOTE = "s_pg_note";

    public static final String S_TAB_NOTE_F_MYHOME_CLICK = "s_tab_note_f_myhome_click";

    /**
     * S_PG_COMMENTS has no rf or lm form, while comments_received and comments_sended each have
     * both.
     */
    public static String S_PG_COMMENTS = "s_pg_comments";

    public static String S_PG_COMMENTS_RECEIVED = "s_pg_comments_received";

    public static String S_PG_RF_COMMENTS_RECEIVED = "s_pg_rf_comments_received";


    public static String S_PG_LM_COMMENTS_RECEIVED = "s_pg_lm_comments_received";

    /**
     * The value spells sended exactly as the field name does, and its rf and lm forms use the same
     * spelling.
     */
    public static String S_PG_COMMENTS_SENDED = "s_pg_comments_sended";

    public static String S_PG_RF_COMMENTS_SENDED = "s_pg_rf_comments_sended";

    public static String S_PG_LM_COMMENTS_SENDED = "s_pg_lm_comments_sended";

    public static String S_PG_GOODS_DETAIL = "s_pg_goods_detail";

    public static String S_PG_MALL = "s_pg_mall";

    /**
     * Final, while the mall and search page values on either side are not.
     */
    public static final String S_PG_CONFIRM = "s_pg_confirm";

    /**
     * The five _f_search_ buttons (SEARCH, ORDER, NICKNAME, NAME, L_NUMBER) are non-final;
     * S_BTN_SEARCH_F_O_M_CLICK is a separate value with another suffix.
     */
    public static String S_PG_SEARCH = "s_pg_search";

    /**
     * 搜索查询
     */
    public static String S_BTN_SEARCH_F_SEARCH_CLICK = "s_btn_search_f_search_click";

    /**
     * 查询订单号
     */
    public static String S_BTN_ORDER_F_SEARCH_CLICK = "s_btn_order_f_search_click";

    public static String S_BTN_NICKNAME_F_SEARCH_CLICK = "s_btn_nickname_f_search_click";

    public static String S_BTN_NAME_F_SEARCH_CLICK = "s_btn_name_f_search_click";

    public static String S_BTN_L_NUMBER_F_SEARCH_CLICK = "s_btn_l_number_f_search_click";

    /**
     * The four _r_address page values start with n, e, c and m, the same letters as the _f_n_r_a_,
     * _f_e_r_a_, _f_c_r_a_ and _f_m_r_a_ button groups, and all four are final.
     */
    public static final String S_PG_N_R_ADDRESS = "s_pg_n_r_address";

    public static final String S_PG_E_R_ADDRESS = "s_pg_e_r_address";

    public static final String S_PG_C_R_ADDRESS = "s_pg_c_r_address";

    public static final String S_PG_M_R_ADDRESS = "s_pg_m_r_address";

    /**
     * lm values exist for o_m, livelist, return and coupon_management; the rf values further down
     * cover the same four plus livedetail.
     */
    public static final String S_PG_LM_O_M = "s_pg_lm_o_m";

    public static final String S_PG_LM_LIVELIST = "s_pg_lm_livelist";

    public static final String S_PG_LM_RETURN = "s_pg_lm_return";

    public static final String S_PG_LM_COUPON_MANAGEMENT = "s_pg_lm_coupon_management";

    /**
     * LIVELIST, LIVEDETAIL, CREATELIVE and EDITLIVE are final page values with no _f_ part.
     */
    public static final String S_PG_LIVELIST = "s_pg_livelist";

    public static final String S_PG_LIVEDETAIL = "s_pg_livedetail";

    public static final String S_PG_CREATELIVE = "s_pg_createlive";

    public static final String S_PG_EDITLIVE = "s_pg_editlive";

    public static final String S_PG_RF_LIVEDETAIL = "s_pg_rf_livedetail";

    public static final String S_PG_RF_COUPON_MANAGEMENT = "s_pg_rf_coupon_management";

    public static final String S_PG_RF_LIVELIST = "s_pg_rf_livelist";

    public static final String S_PG_RF_RETURN = "s_pg_rf_return";

    public static final String S_PG_RF_O_M = "s_pg_rf_o_m";

    /**
     * coupon_management has a base, an rf and an lm value, while S_PG_COUPON_DETAIL and
     * S_PG_COUPON_SUCCESSED have neither form.
     */
    public static final String S_PG_COUPON_MANAGEMENT = "s_pg_coupon_management";

    public static final String S_PG_COUPON_DETAIL = "s_pg_coupon_detail";

    public static final String S_PG_COUPON_SUCCESSED = "s_pg_coupon_successed";

    /**
     * Last non-final field; every field from here to the end of the class is final and can be used
     * as a switch case label.
     */
    public static String S_BTN_LOGISTICS_F_M_C_CLICK = "s_btn_logistics_f_m_c_click";

    // 直播（扫货现场）页面事件
    public static final String S_BTN_CREATERELIVE_1_F_C_R_CLICK = "s_btn_createrelive_1_f_c_r_click";
    /**
     * The only _f_mall_ value declared final.
     */
    public static final String S_BTN_NEW_F_MALL_CLICK = "s_btn_new_f_mall_click";
    public static final String S_PG_LIVE_PREVIEW = "s_pg_live_preview";
    /**
     * The live-preview rf and lm values put rf_ and lm_ directly after s_ with no pg_ part, unlike
     * S_PG_RF_LIVEDETAIL and the other rf/lm page values, so building the string by inserting rf_
     * after s_pg_ would not match them.
     */
    public static final String S_RF_LIVE_PREVIEW = "s_rf_live_preview";
    public static final String S_LM_LIVE_PREVIEW = "s_lm_live_preview";
    /**
     * FORSALE_EDIT and ONSALE_EDIT with _f_l_p_ are distinct from the S_BTN_EDIT_F_FORSALE_CLICK
     * and S_BTN_EDIT_F_ONSALE_CLICK values declared below.
     */
    public static final String S_BTN_FORSALE_EDIT_F_L_P_CLICK = "s_btn_forsale_edit_f_l_p_click";
    public static final String S_BTN_ONSALE_EDIT_F_L_P_CLICK = "s_btn_onsale_edit_f_l_p_click";
    /**
     * The value ends cliick, with two i's, exactly as the field name does; only that letter
     * sequence matches, and it is the only value with zbxq in it.
     */
    public static final String S_BTN_ZBXQ_SEARCH_CLIICK = "s_btn_zbxq_search_cliick";
    public static final String S_BTN_CREATELIVE_1_F_CL_CLICK = "s_btn_createlive_1_f_cl_click";
    /**
     * WORKSPACE and GO appear with _f_cl_ here and with _f_n_moments_ just below.
     */
    public static final String S_BTN_WORKSPACE_F_CL_CLICK = "s_btn_workspace_f_cl_click";
    public static final String S_BTN_GO_F_CL_CLICK = "s_btn_go_f_cl_click";
    /**
     * D_B, D_C, A_B, A_C, B_T and E_T each come as an _f_el_ and an _f_cl_ value, twelve fields
     * declared in el/cl pairs.
     */
    public static final String S_BTN_D_B_F_EL_CLICK = "s_btn_d_b_f_el_click";
    public static final String S_BTN_D_B_F_CL_CLICK = "s_btn_d_b_f_cl_click";
    public static final String S_BTN_D_C_F_EL_CLICK = "s_btn_d_c_f_el_click";
    public static final String S_BTN_D_C_F_CL_CLICK = "s_btn_d_c_f_cl_click";
    public static final String S_BTN_MALL_F_EL_CLICK = "s_btn_mall_f_el_click";
    public static final String S_BTN_A_B_F_EL_CLICK = "s_btn_a_b_f_el_click";
    public static final String S_BTN_A_B_F_CL_CLICK = "s_btn_a_b_f_cl_click";
    public static final String S_BTN_A_C_F_EL_CLICK = "s_btn_a_c_f_el_click";
    public static final String S_BTN_A_C_F_CL_CLICK = "s_btn_a_c_f_cl_click";
    public static final String S_BTN_B_T_F_EL_CLICK = "s_btn_b_t_f_el_click";
    public static final String S_BTN_B_T_F_CL_CLICK = "s_btn_b_t_f_cl_click";
    public static final String S_BTN_E_T_F_EL_CLICK = "s_btn_e_t_f_el_click";
    public static final String S_BTN_E_T_F_CL_CLICK = "s_btn_e_t_f_cl_click";

    // 发布动态页面事件
    public static final String S_BTN_GO_F_N_MOMENTS_CLICK = "s_btn_go_f_n_moments_click";
    public static final String S_BTN_WORKSPACE_F_N_MOMENTS_CLICK = "s_btn_workspace_f_n_moments_click";

    // 直播商品列表编辑事件
    public static final String S_BTN_EDIT_F_FORSALE_CLICK = "s_btn_edit_f_forsale_click";
    public static final String S_BTN_EDIT_F_ONSALE_CLICK = "s_btn_edit_f_onsale_click";

    // 订单列表、订单详情页面事件
    public static final String S_PG_T_ORDER = "s_pg_t_order";
    /**
     * S_PG_T_ORDER and S_PG_Y_ORDER differ in one letter only.
     */
    public static final String S_PG_Y_ORDER = "s_pg_y_order";
    public static final String S_PG_ORDER_DETAIL = "s_pg_order_detail";
    /**
     * MESSAGES, EDIT_CONTACT and MARK share the _f_o_d_ ending with the earlier non-final values
     * but are final themselves.
     */
    public static final String S_BTN_MESSAGES_F_O_D_CLICK = "s_btn_messages_f_o_d_click";
    public static final String S_BTN_EDIT_CONTACT_F_O_D_CLICK = "s_btn_edit_contact_f_o_d_click";
    public static final String S_BTN_MARK_F_O_D_CLICK = "s_btn_mark_f_o_d_click";

    // 我的主页品牌、商场开关事件
    public static final String S_BTN_BRAND_ON_F_MYHOME_CLICK = "s_btn_brand_on_f_myhome_click";
    /**
     * The four on/off values form two pairs, and within each pair on versus off is the only
     * difference.
     */
    public static final String S_BTN_BRAND_OFF_F_MYHOME_CLICK = "s_btn_brand_off_f_myhome_click";
    public static final String S_BTN_MALL_ON_F_MYHOME_CLICK = "s_btn_mall_on_f_myhome_click";
    public static final String S_BTN_MALL_OFF_F_MYHOME_CLICK = "s_btn_mall_off_f_myhome_click";

    // 选择品牌、选择品类页面事件
    public static final String S_PG_CHOOSEBRAND = "s_pg_choosebrand";
    /**
     * The brand buttons that pair with this page use _f_ad_cb_, with ad rather than ag, while the
     * category side uses _f_ag_cc_ as S_PG_AG_CC does.
     */
    public static final String S_PG_AG_CB = "s_pg_ag_cb";
    public static final String S_BTN_CHOOSEBRAND_F_CB_CLICK = "s_btn_choosebrand_f_cb_click";
    public static final String S_BTN_NEW_F_CB_CLICK = "s_btn_new_f_cb_click";
    public static final String S_BTN_NEW_F_AD_CB_CLICK = "s_btn_new_f_ad_cb_click";
    public static final String S_BTN_RECOMMENDED_F_AD_CB_CLICK = "s_btn_recommended_f_ad_cb_click";
    public static final String S_BTN_USUAL_F_CB_CLICK = "s_btn_usual_f_cb_click";
    public static final String S_BTN_USUAL_F_AD_CB_CLICK = "s_btn_usual_f_ad_cb_click";
    public static final String S_BTN_L_B_F_CB_CLICK = "s_btn_l_b_f_cb_click";
    public static final String S_BTN_L_B_F_AD_CB_CLICK = "s_btn_l_b_f_ad_cb_click";
    /**
     * D_B also appears with _f_el_, _f_cl_ and _f_ad_ endings; this _f_cb_ value is a separate
     * string from each.
     */
    public static final String S_BTN_D_B_F_CB_CLICK = "s_btn_d_b_f_cb_click";
    public static final String S_PG_CHOOSECATEGORY = "s_pg_choosecategory";
    public static final String S_PG_AG_CC = "s_pg_ag_cc";
    public static final String S_BTN_CHOOSECATEGORY_F_CC_CLICK = "s_btn_choosecategory_f_cc_click";
    /**
     * CATEGORY takes the _f_cb_ suffix of the brand group, while CHOOSECATEGORY uses _f_cc_.
     */
    public static final String S_BTN_CATEGORY_F_CB_CLICK = "s_btn_category_f_cb_click";
    public static final String S_BTN_CATEGORY_F_AG_CC_CLICK = "s_btn_category_f_ag_cc_click";

    // 消息、评论详情页面事件
    public static final String S_BTN_MESSAGES_F_G_D_CLICK = "s_btn_messages_f_g_d_click";
    public static final String S_BTN_MESSAGES_F_M_D_CLICK = "s_btn_messages_f_m_d_click";
    public static final String S_BTN_ALL_NEW_F_M_D_CLICK = "s_btn_all_new_f_m_d_click";
    public static final String S_BTN_EMOTICON_F_M_D_CLICK = "s_btn_emoticon_f_m_d_click";
    /**
     * The moments detail, important messages and recently messages page values have no rf or lm
     * forms in this class.
     */
    public static final String S_PG_MOMENTS_DETAIL = "s_pg_moments_detail";
    public static final String S_PG_IMPORTANT_MESSAGES = "s_pg_important_messages";
    public static final String S_PG_RECENTLY_MESSAGES = "s_pg_recently_messages";

    // 添加商品、编辑商品页面事件
    public static final String S_PG_ADDGOODS = "s_pg_addgoods";
    /**
     * The _f_ad_ values are final; S_PG_ADDPICS_F_AD_CLICK and S_PG_FULLPIC_F_AD_CLICK carry the
     * s_pg_ prefix yet still end in _click.
     */
    public static final String S_BTN_SIZE_F_AD_CLICK = "s_btn_size_f_ad_click";
    public static final String S_BTN_T_LD_F_AD_CLICK = "s_btn_t_ld_f_ad_click";
    public static final String S_PG_ADDPICS_F_AD_CLICK = "s_pg_addpics_f_ad_click";
    public static final String S_BTN_FORSALE_F_AD_CLICK = "s_btn_forsale_f_ad_click";
    public static final String S_BTN_ONSALE_F_AD_CLICK = "s_btn_onsale_f_ad_click";
    public static final String S_BTN_ADDGOODS_1_F_AD_CLICK = "s_btn_addgoods_1_f_ad_click";
    public static final String S_PG_FULLPIC_F_AD_CLICK = "s_pg_fullpic_f_ad_click";
    public static final String S_BTN_MG_PICS_F_AD_CLICK = "s_btn_mg_pics_f_ad_click";
    public static final String S_BTN_PRICE_F_AD_CLICK = "s_btn_price_f_ad_click";
    public static final String S_BTN_VIP_F_AD_CLICK = "s_btn_vip_f_ad_click";
    public static final String S_BTN_N_C_F_AD_CLICK = "s_btn_n_c_f_ad_click";
    public static final String S_BTN_D_B_F_AD_CLICK = "s_btn_d_b_f_ad_click";
    public static final String S_BTN_BRAND_F_AD_CLICK = "s_btn_brand_f_ad_click";
    public static final String S_BTN_D_C_F_AD_CLICK = "s_btn_d_c_f_ad_click";
    public static final String S_BTN_CATEGORY_F_AD_CLICK = "s_btn_category_f_ad_click";
    /**
     * The forsaleedit side has SIZE, BRAND and CG values that the onsaleedit side lacks, while
     * FINISH, FINISH_1, M_P and RETURN exist on both.
     */
    public static final String S_PG_ONSALEEDIT = "s_pg_onsaleedit";
    public static final String S_PG_FORSALEEDIT = "s_pg_forsaleedit";
    public static final String S_BTN_SIZE_F_FORSALEEDIT_CLICK = "s_btn_size_f_forsaleedit_click";
    public static final String S_BTN_FINISH_F_ONSALEEDIT_CLICK = "s_btn_finish_f_onsaleedit_click";
    /**
     * FINISH_1 and FINISH differ by the _1 only, on each of the two edit pages.
     */
    public static final String S_BTN_FINISH_1_F_ONSALEEDIT_CLICK = "s_btn_finish_1_f_onsaleedit_click";
    public static final String S_BTN_FINISH_F_FORSALEEDIT_CLICK = "s_btn_finish_f_forsaleedit_click";
    public static final String S_BTN_FINISH_1_F_FORSALEEDIT_CLICK = "s_btn_finish_1_f_forsaleedit_click";
    public static final String S_BTN_BRAND_F_FORSALEEDIT_CLICK = "s_btn_brand_f_forsaleedit_click";
    public static final String S_BTN_CG_F_FORSALEEDIT_CLICK = "s_btn_cg_f_forsaleedit_click";
    public static final String S_BTN_M_P_F_FORSALEEDIT_CLICK = "s_btn_m_p_f_forsaleedit_click";
    public static final String S_BTN_M_P_F_ONSALEEDIT_CLICK = "s_btn_m_p_f_onsaleedit_click";
    public static final String S_BTN_RETURN_F_ONSALEEDIT_CLICK = "s_btn_return_f_onsaleedit_click";
    /**
     * Pairs with S_BTN_RETURN_F_ONSALEEDIT_CLICK; the two differ only in the for/on start of the
     * page word.
     */
    public static final String S_BTN_RETURN_F_FORSALEEDIT_CLICK = "s_btn_return_f_forsaleedit_click";
}
