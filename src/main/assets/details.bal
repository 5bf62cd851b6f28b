# Details: batches table and the preview overlay (web view and hide button)
b4xtable1|b4xtable|B4XTable1||
panel1|Panel|||
webview1|WebView||panel1|
button1|Button|Button1|panel1|
