# Dash: profile table, menu button strip, menu overlay with the hex menu
b4xtable1|b4xtable|B4XTable1||
pnlshowhexmenu|Panel|pnlshowhexmenu||
pnlhexmenu|Panel|||color=#99000000
hexmenu1|hexmenu|hexmenu1|pnlhexmenu|
