package com.google.android.gms.tagmanager.impl;

public final class R {

	private R() {
	}

	public final static class string {
		private string() {
		}

		public static final int tagmanager_preview_dialog_button = 0x7f1302d2;
		public static final int tagmanager_preview_dialog_message = 0x7f1302d3;
		public static final int tagmanager_preview_dialog_title = 0x7f1302d4;
	}
}
