# LoginTab4: contact button
btncontactus|Button|btncontactus||
