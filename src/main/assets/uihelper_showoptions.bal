# UIHelper_ShowOptions: no views; the option buttons are added in code
