# SettingActivity: languages (button1..6) under label1, themes (button7..10) under label2, button11 goes back
label1|Label|||
button1|Button|btnlang||
button2|Button|btnlang||
button3|Button|btnlang||
button4|Button|btnlang||
button5|Button|btnlang||
button6|Button|btnlang||
label2|Label|||
button7|Button|btntheme||
button8|Button|btntheme||
button9|Button|btntheme||
button10|Button|btntheme||
button11|Button|button11||
