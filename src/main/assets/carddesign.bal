# CardDesign: the tab strip (CardDesignTab1, CardDesignTab2) and the hidden preview over it
tabstrip1|TabStrip|TabStrip1||
pnlpreview|Panel|||color=#FFFFFFFF;visible=false
webview1|WebView||pnlpreview|
btnpreviewhide|Button|btnpreviewhide|pnlpreview|
