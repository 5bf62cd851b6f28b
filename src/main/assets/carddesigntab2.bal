# CardDesignTab2: the photo (panel4) with the code labels to move, the numbers above it, choose / use photo / save
panel4|Panel|panel4||
label2|Label||panel4|gravity=center
label3|Label||panel4|gravity=center
label1|Label|||gravity=center
button3|Button|button3||
button4|Button|button4||
button5|Button|button5||
b4xplusminus1|b4xplusminus|pm||
b4xplusminus2|b4xplusminus|pm||
b4xplusminus3|b4xplusminus|pm||
b4xplusminus4|b4xplusminus|pm||
b4xplusminus5|b4xplusminus|pm||
b4xplusminus6|b4xplusminus|pm||
b4xplusminus7|b4xplusminus|pm||
