# LoginTab2: connection options and ports
ascheckbox1|ascheckbox|||
label2|Label|||
label3|Label|||
ascheckbox2|ascheckbox|||
edittext4|EditText|EditText4||singleLine=true
edittext5|EditText|EditText5||singleLine=true
