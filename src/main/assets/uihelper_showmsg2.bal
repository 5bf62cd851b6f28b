# UIHelper_ShowMsg2: the message label
uihelper_showmsg2_label|Label|||
