package app.password
