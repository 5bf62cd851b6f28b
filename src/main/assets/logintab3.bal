# LoginTab3: help text
lblhelp|Label|||
