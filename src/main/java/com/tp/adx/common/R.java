package com.tp.adx.common;

public final class R {
  private R() {
  }

  public static final class drawable {

    public static int core_icon_close = 0x7f07016f;

    public static int core_loading = 0x7f070170;

    public static int tp_icon = 0x7f0702bf;


    private drawable() {
    }
  }

  public static final class id {

    public static int btn_close = 0x7f0800c3;

    public static int tp_drag_buttom = 0x7f080474;

    public static int tp_layout_info = 0x7f0804a7;

    public static int tp_policy_agree_view = 0x7f0804ba;

    public static int tp_policy_content_view = 0x7f0804bb;

    public static int tp_policy_loading_view = 0x7f0804bc;

    public static int tp_policy_reject_view = 0x7f0804bd;

    public static int tp_policy_webview_area = 0x7f0804be;

    public static int tp_tips = 0x7f0804c3;

    public static int tp_tx_appname = 0x7f0804ca;


    private id() {
    }
  }

  public static final class layout {

    public static int tp_layout_adinfo = 0x7f0b0191;

    public static int tp_layout_consent = 0x7f0b0192;

    public static int tp_layout_drap = 0x7f0b0193;

    public static int tp_privace_policy_layout = 0x7f0b019a;


    private layout() {
    }
  }

  public static final class xml {

    public static int tp_network_security_config = 0x7f140005;


    private xml() {
    }
  }
}
