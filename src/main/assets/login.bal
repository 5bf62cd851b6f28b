# Login: the tab strip that holds LoginTab1..4
tabstrip1|TabStrip|TabStrip1||
