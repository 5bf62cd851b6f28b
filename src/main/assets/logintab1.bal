# LoginTab1: router address, user, password, login; discover sits on edittext1; save box inside pnlsave
label1|Label|||
edittext1|EditText|||singleLine=true;height=50
btndiscover|Button|btndiscover||text=Find
edittext2|EditText|||singleLine=true
edittext3|EditText|||singleLine=true
button1|Button|Button1||
pnlsave|Panel|||
ascheckboxsave|ascheckbox||pnlsave|
labelsave|Label||pnlsave|
